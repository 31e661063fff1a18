package me.dravomex.raid.create

/**
 * Runs as the negative-button callback of the verified-guests info dialog.
 */
class MostlyVerifiedOptionDeselect(val viewModel: GuestSettingsViewModel) : () -> Any? {
    override fun invoke() {
        viewModel.mostlyVerifiedOptionSelected.f(false)
    }
}
