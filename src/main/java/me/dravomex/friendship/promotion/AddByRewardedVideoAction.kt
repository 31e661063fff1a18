/*
 * Click handler that dispatches the rewarded-video button event through the view model's
 * dispatcher; PromotedUsersDialogAction uses it as the dialog's neutral action.
 */
package me.dravomex.friendship.promotion

import me.dravomex.friendship.promotion.PromotedUsersViewModelOnAddByRewardedVideoButtonClicked as AddByRewardedVideoButtonClicked

class AddByRewardedVideoAction(
    private val viewModel: PromotedUsersViewModel): () -> Unit {

    override fun invoke() {
        viewModel.eventsDispatcher.dispatchEvent(AddByRewardedVideoButtonClicked)
    }

}
