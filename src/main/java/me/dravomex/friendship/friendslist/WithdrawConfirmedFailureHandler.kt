/*
 * Failure callback that ignores the throwable and always dispatches the generic error toast event.
 */
package me.dravomex.friendship.friendslist

class WithdrawConfirmedFailureHandler(
    private val viewModel: YourFriendsListViewModel,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.events.dispatchEvent(WithdrawConfirmedErrorToast)
    }
}
