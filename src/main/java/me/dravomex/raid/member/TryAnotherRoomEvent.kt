/*
 * Stateless event with the same effect as returning: it calls finish on the receiver.
 */
package me.dravomex.raid.member

object TryAnotherRoomEvent : (BrideNorMembersViewModel.RoomEvents) -> Unit {
    override fun invoke(events: BrideNorMembersViewModel.RoomEvents) {
        events.finish()
    }
}
