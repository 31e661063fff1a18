/*
 * When run against an event listener, this event asks it to show the confirmation for closing the
 * room.
 */
package me.dravomex.conversation.bridenor

import kotlin.jvm.internal.Lambda

class CloseBrideNorClickedEvent : Lambda<Unit>(1), Function1<BrideNorViewModel.BrideNorEvent, Unit> {

    override fun invoke(listener: BrideNorViewModel.BrideNorEvent) {
        listener.showCloseConfirmation()
    }

    companion object {
        /**
         * One shared instance is enough because the event holds no data.
         */
        @JvmField
        val INSTANCE = CloseBrideNorClickedEvent()
    }
}
