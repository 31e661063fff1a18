/*
 * When run against an event listener, this event asks it to finish the current screen.
 */
package me.dravomex.conversation.bridenor

import kotlin.jvm.internal.Lambda

class AuthStateChangedEvent : Lambda<Unit>(1), Function1<BrideNorViewModel.BrideNorEvent, Unit> {

    override fun invoke(listener: BrideNorViewModel.BrideNorEvent) {
        listener.finish()
    }

    companion object {
        /**
         * Holds no state, so one shared instance is reused for every dispatch.
         */
        @JvmField
        val INSTANCE = AuthStateChangedEvent()
    }
}
