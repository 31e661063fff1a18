/*
 * The failure callback for the remove-profile request. It logs a removal failure tagged with the
 * throwable's error category, then dispatches the event that shows the generic server-error
 * message.
 */
package me.dravomex.friendship.promotion

import app.util.errorCategory

/** @see PromotedUsersViewModel.onRemoveProfileConfirmed */
class PromotedUsersViewModelOnRemoveProfileConfirmed1(
        val viewModel: PromotedUsersViewModel
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.friendshipAnalytics.logPromotionRemoveFailed(errorCategory(throwable))
        viewModel.eventsDispatcher.dispatchEvent(PromotedUsersViewModelOnRemoveProfileConfirmed1_1)
    }
}
