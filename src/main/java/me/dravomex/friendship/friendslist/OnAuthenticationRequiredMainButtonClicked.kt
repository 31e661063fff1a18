package me.dravomex.friendship.friendslist

/**
 * Click handler for the authentication-required state's main button:
 * dismisses the screen.
 */
internal object OnAuthenticationRequiredMainButtonClicked :
    (YourFriendsListViewModel.Events) -> Unit {
    /**
     * Only the events sink is used, so no view model state is read.
     */
    override fun invoke(events: YourFriendsListViewModel.Events) {
        events.dismiss()
    }
}
