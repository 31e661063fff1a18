/*
 * Callback that dispatches an AddHostStateDialog, which shows the add-host prompt, through
 * model.eventsDispatcher.
 */
package me.dravomex.raid.coordinator.dashboard

class GuestWentToPokemonGoStateRef(private val model: RaidCoordinatorDashboardGuestStateViewModel) : () -> Unit {
    override fun invoke() {
        model.eventsDispatcher.dispatchEvent(AddHostStateDialog(model))
    }
}
