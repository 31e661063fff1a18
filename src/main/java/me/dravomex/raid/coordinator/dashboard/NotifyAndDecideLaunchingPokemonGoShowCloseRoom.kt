/*
 * Passes the call straight to the events object's showCloseRoomMessage and changes no other state.
 */
package me.dravomex.raid.coordinator.dashboard

object NotifyAndDecideLaunchingPokemonGoShowCloseRoom : (RaidCoordinatorDashboardGuestStateViewModel.GuestStateEvents) -> Unit {
    override fun invoke(events: RaidCoordinatorDashboardGuestStateViewModel.GuestStateEvents) {
        events.showCloseRoomMessage()
    }
}
