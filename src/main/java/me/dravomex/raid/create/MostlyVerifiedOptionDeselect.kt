package me.dravomex.raid.create

/**
 * Runs as the negative-button callback of the verified-guests info dialog.
 */
class MostlyVerifiedOptionDeselect(val viewModel: GuestSettingsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.mostlyVerifiedGuestsOptionSelected.value = false
    }
}
