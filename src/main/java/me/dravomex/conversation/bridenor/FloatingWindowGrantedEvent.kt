package me.dravomex.conversation.bridenor

import kotlin.jvm.internal.Lambda

/**
 * When run against an event listener, this event asks it to start the floating window.
 */
class FloatingWindowGrantedEvent : Lambda<Unit>(1), Function1<BrideNorViewModel.BrideNorEvent, Unit> {

    override fun invoke(listener: BrideNorViewModel.BrideNorEvent) {
        listener.startFloatingWindow()
    }

    companion object {
        /**
         * The event has no fields, so this shared instance can be reused.
         */
        @JvmField
        val INSTANCE = FloatingWindowGrantedEvent()
    }
}
