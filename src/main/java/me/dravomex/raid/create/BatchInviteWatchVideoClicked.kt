/*
 * Casts its argument to the view model's Events and shows the message from raidConfig.
 */
package me.dravomex.raid.create

class BatchInviteWatchVideoClicked(val viewModel: GuestSettingsViewModel) : (Any?) -> Any? {
    override fun invoke(p1: Any?) {
        val events = p1 as GuestSettingsViewModel.Events
        events.showMessage(viewModel.raidConfig.message)
    }
}
