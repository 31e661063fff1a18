/*
 * Stateless event that asks the receiver to open the location settings.
 */
package me.dravomex.raid.member

object UpdateLocationEvent : (BrideNorMembersViewModel.RoomEvents) -> Unit {
    override fun invoke(events: BrideNorMembersViewModel.RoomEvents) {
        events.openLocationSettings()
    }
}
