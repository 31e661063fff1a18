/*
 * When dispatched, this event asks the screen to open room creation.
 */
package me.dravomex.battle.matcher

object CreateRoomRequestedEvent : (PvpMatcherTabViewModel.Events) -> Unit {
    override fun invoke(events: PvpMatcherTabViewModel.Events) {
        events.onCreateRoomRequested()
    }
}
