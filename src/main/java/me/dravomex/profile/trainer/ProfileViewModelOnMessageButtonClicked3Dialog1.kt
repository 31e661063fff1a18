/*
 * Positive-button callback that dispatches the ProfileViewModelOnDownloadPokeMateButtonClicked1
 * event through the view model's dispatcher.
 */
package me.dravomex.profile.trainer

class ProfileViewModelOnMessageButtonClicked3Dialog1(val `$viewModel`: ProfileViewModel) :
    () -> Unit {
    override fun invoke() {
        `$viewModel`.eventsDispatcher.dispatchEvent(ProfileViewModelOnDownloadPokeMateButtonClicked1)
    }
}
