package me.dravomex.raid.create

/**
 * Runs as the neutral-button callback of the requirement dialog and does not finish the screen.
 */
class MostlyVerifiedOptionDeselectOnly(val viewModel: GuestSettingsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.mostlyVerifiedGuestsOptionSelected.value = false
    }
}
