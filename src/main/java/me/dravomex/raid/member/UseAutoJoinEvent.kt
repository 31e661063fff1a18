/*
 * Stateless event that asks the receiver to show the auto-join prompt.
 */
package me.dravomex.raid.member

object UseAutoJoinEvent : (BrideNorMembersViewModel.RoomEvents) -> Unit {
    override fun invoke(events: BrideNorMembersViewModel.RoomEvents) {
        events.showAutoJoinPrompt()
    }
}
