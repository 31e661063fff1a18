/*
 * When run against an event listener, this event asks it to open the coin store.
 */
package me.dravomex.conversation.bridenor

import kotlin.jvm.internal.Lambda

class EarnMoreCoinsClickedEvent : Lambda<Unit>(1), Function1<BrideNorViewModel.BrideNorEvent, Unit> {

    override fun invoke(listener: BrideNorViewModel.BrideNorEvent) {
        listener.openCoinStore()
    }

    companion object {
        /**
         * Stateless, so the single shared instance serves every dispatch.
         */
        @JvmField
        val INSTANCE = EarnMoreCoinsClickedEvent()
    }
}
