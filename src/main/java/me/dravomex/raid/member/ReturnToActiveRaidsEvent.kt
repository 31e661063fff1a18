/*
 * Stateless event that ends the screen by calling finish on the receiver.
 */
package me.dravomex.raid.member

object ReturnToActiveRaidsEvent : (BrideNorMembersViewModel.RoomEvents) -> Unit {
    override fun invoke(events: BrideNorMembersViewModel.RoomEvents) {
        events.finish()
    }
}
