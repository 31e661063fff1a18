/*
 * Carries one counter entry and, when run against a listener, asks it to show that counter
 * information.
 */
package me.dravomex.conversation.bridenor

import kotlin.jvm.internal.Lambda
import me.dravomex.network.model.CounterInformation

class BestCounterInfoClickedEvent(
    @JvmField val bestCounterInformation: CounterInformation
) : Lambda<Unit>(1), Function1<BrideNorViewModel.BrideNorEvent, Unit> {

    /**
     * Passes the stored entry through as given; the event does not read or check it.
     */
    override fun invoke(listener: BrideNorViewModel.BrideNorEvent) {
        listener.showCounterInformation(bestCounterInformation)
    }
}
