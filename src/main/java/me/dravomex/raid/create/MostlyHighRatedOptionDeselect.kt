package me.dravomex.raid.create

/**
 * Runs as the negative-button callback of the high-rated info dialog.
 */
class MostlyHighRatedOptionDeselect(val viewModel: GuestSettingsViewModel) : () -> Any? {
    override fun invoke() {
        viewModel.mostlyHighRatedOptionSelected.f(false)
    }
}
