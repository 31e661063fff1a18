package me.dravomex.raid.create

/**
 * Negative-button callback of the requirement dialog. It deselects first, then calls finishScreen.
 */
class MostlyVerifiedOptionDeselectAndFinish(val viewModel: GuestSettingsViewModel, val events: GuestSettingsViewModel.Events) : () -> Any? {
    override fun invoke() {
        viewModel.mostlyVerifiedOptionSelected.f(false)
        events.finishScreen()
    }
}
