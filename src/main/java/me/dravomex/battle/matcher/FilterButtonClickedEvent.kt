/*
 * When dispatched, this event calls the screen's onHelpRequested handler.
 */
package me.dravomex.battle.matcher

object FilterButtonClickedEvent : (PvpMatcherTabViewModel.Events) -> Unit {
    override fun invoke(events: PvpMatcherTabViewModel.Events) {
        events.onHelpRequested()
    }
}
