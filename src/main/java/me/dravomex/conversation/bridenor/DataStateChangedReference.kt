package me.dravomex.conversation.bridenor

import kotlin.jvm.internal.FunctionReferenceImpl
import me.dravomex.network.model.BrideNorResponse
import me.dravomex.repository.StatefulData

// Bound reference to BrideNorViewModel.onDataStateChanged
class DataStateChangedReference(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, BrideNorViewModel::class.java, "onDataStateChanged",
    "onDataStateChanged(Lme/dravomex/repository/StatefulData;)V", 0
), Function1<StatefulData<BrideNorResponse>, Unit> {

    /**
     * Forwards the state unchanged; the receiver must be a BrideNorViewModel or the cast throws.
     */
    override fun invoke(state: StatefulData<BrideNorResponse>) {
        (this.receiver as BrideNorViewModel).onDataStateChanged(state)
    }
}
