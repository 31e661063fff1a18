package me.dravomex.raid.create

/**
 * Runs as the negative-button callback of the high-rated info dialog.
 */
class MostlyHighRatedOptionDeselect(val viewModel: GuestSettingsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.mostlyHighRatedGuestsOptionSelected.value = false
    }
}
