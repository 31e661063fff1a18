package me.dravomex.profile.trainer

/**
 * Positive action of the switch dialog; it dispatches the switch event with this profile's userId.
 */
class ProfileViewModelOnMessageButtonClicked2Dialog1(val `$viewModel`: ProfileViewModel) :
    () -> Unit {
    override fun invoke() {
        `$viewModel`.eventsDispatcher.dispatchEvent(SwitchPokeMateButton(`$viewModel`.userId))
    }
}
