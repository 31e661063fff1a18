/*
 * Stateless event action that only calls navigateToLogin on the event sink.
 */
package me.dravomex.friendship.friendslist

object NoTrainersFoundLoginAction : (YourFriendsListViewModel.Events) -> Unit {
    override fun invoke(events: YourFriendsListViewModel.Events) {
        events.navigateToLogin()
    }
}
