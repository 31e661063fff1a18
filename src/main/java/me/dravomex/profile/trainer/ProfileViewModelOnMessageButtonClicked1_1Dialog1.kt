/*
 * Positive-button callback that forwards straight to the view model's onAddFriendClicked.
 */
package me.dravomex.profile.trainer

class ProfileViewModelOnMessageButtonClicked1_1Dialog1(val `$viewModel`: ProfileViewModel) :
    () -> Unit {
    override fun invoke() {
        `$viewModel`.onAddFriendClicked()
    }
}
