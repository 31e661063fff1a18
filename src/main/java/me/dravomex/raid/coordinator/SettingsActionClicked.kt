/*
 * Stateless action that asks the given view events to dismiss the dialog.
 */
package me.dravomex.raid.coordinator

object SettingsActionClicked : (RaidCoordinatorViewModel.RaidCoordinatorViewEvents) -> Unit {
    override operator fun invoke(viewEvents: RaidCoordinatorViewModel.RaidCoordinatorViewEvents) {
        viewEvents.dismissDialog()
    }
}
