package me.dravomex.conversation.bridenor

import app.icons.StringIds
import kotlin.jvm.internal.Lambda
import dev.icerock.moko.resources.desc.desc

/**
 * Shows the same room-closed message as CloseBrideNorConfirmedSecond, as a separate type.
 */
class CloseBrideNorConfirmedFirst : Lambda<Unit>(1), Function1<BrideNorViewModel.BrideNorEvent, Unit> {

    override fun invoke(listener: BrideNorViewModel.BrideNorEvent) {
        listener.showToast(StringIds.brideNorClosed.desc())
    }

    companion object {
        @JvmField
        val INSTANCE = CloseBrideNorConfirmedFirst()
    }
}
