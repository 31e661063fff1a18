/*
 * Positive-button callback that forwards to the view model's onAcceptFriendshipClicked.
 */
package me.dravomex.profile.trainer

class ProfileViewModelOnMessageButtonClicked1_3Dialog1(val `$viewModel`: ProfileViewModel) :
    () -> Unit {
    override fun invoke() {
        `$viewModel`.onAcceptFriendshipClicked()
    }
}
