package me.dravomex.raid.create

/**
 * Negative-button callback of the requirement dialog. It deselects first, then calls finishScreen.
 */
class MostlyVerifiedOptionDeselectAndFinish(val viewModel: GuestSettingsViewModel, val events: GuestSettingsViewModel.Events) : () -> Unit {
    override fun invoke() {
        viewModel.mostlyVerifiedGuestsOptionSelected.value = false
        events.openVerification()
    }
}
