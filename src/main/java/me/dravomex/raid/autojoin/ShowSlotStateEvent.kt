/*
 * Event that asks the listener to show the slot state with the fixed arguments 5 and true.
 */
package me.dravomex.raid.autojoin

internal object ShowSlotStateEvent : (AutoJoinViewModel.EventListener) -> Unit {
    override fun invoke(listener: AutoJoinViewModel.EventListener) {
        listener.showSlotState(5, true)
    }
}
