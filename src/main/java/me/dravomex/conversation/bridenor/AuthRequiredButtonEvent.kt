/*
 * When run against an event listener, this event asks it to open the sign-in screen.
 */
package me.dravomex.conversation.bridenor

import kotlin.jvm.internal.Lambda

class AuthRequiredButtonEvent : Lambda<Unit>(1), Function1<BrideNorViewModel.BrideNorEvent, Unit> {

    override fun invoke(listener: BrideNorViewModel.BrideNorEvent) {
        listener.openSignIn()
    }

    companion object {
        /**
         * The event has no fields, so this single shared instance serves every dispatch.
         */
        @JvmField
        val INSTANCE = AuthRequiredButtonEvent()
    }
}
