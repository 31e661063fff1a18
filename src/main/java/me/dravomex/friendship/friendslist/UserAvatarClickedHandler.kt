/*
 * When dispatched, opens the user profile for the stored user id.
 */
package me.dravomex.friendship.friendslist

class UserAvatarClickedHandler(val userId: Int) : (YourFriendsListViewModel.Events) -> Unit {
    override fun invoke(events: YourFriendsListViewModel.Events) {
        events.openUserProfile(userId)
    }
}
