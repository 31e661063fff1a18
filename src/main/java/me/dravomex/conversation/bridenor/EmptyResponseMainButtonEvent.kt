/*
 * Hands the stored input string to the listener's input handler unchanged.
 */
package me.dravomex.conversation.bridenor

import kotlin.jvm.internal.Lambda

class EmptyResponseMainButtonEvent(
    @JvmField val input: String
) : Lambda<Unit>(1), Function1<BrideNorViewModel.BrideNorEvent, Unit> {

    override fun invoke(listener: BrideNorViewModel.BrideNorEvent) {
        listener.handleInput(input)
    }
}
