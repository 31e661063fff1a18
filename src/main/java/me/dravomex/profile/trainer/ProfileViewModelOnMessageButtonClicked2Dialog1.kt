/*
 * Positive-button callback that dispatches a SwitchPokeMateButton event, imported under an alias
 * and built from the view model's userId.
 */
package me.dravomex.profile.trainer

import me.dravomex.profile.trainer.SwitchPokeMateButton as ProfileViewModelOnSwitchPokeMateButtonClicked1

class ProfileViewModelOnMessageButtonClicked2Dialog1(val `$viewModel`: ProfileViewModel) :
    () -> Unit {
    override fun invoke() {
        `$viewModel`.eventsDispatcher.dispatchEvent(ProfileViewModelOnSwitchPokeMateButtonClicked1(`$viewModel`.userId))
    }
}
