package app.flow

import kotlinx.coroutines.flow.StateFlowImpl
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class StateFlowSlot : cc.c_2<StateFlowImpl<*>>() {
    /*
       === Internal states ===
       null -- free slot
       NONE -- taken slot
     */

    @Volatile
    @JvmField
    var _state: Any? = null

    /**
     * Claims the slot only when it is free. A taken slot returns false and is left as it is.
     */
    override fun a(flow: StateFlowImpl<*>): Boolean {
        if (_state != null) return false // not free
        _state = FlowSymbols.NONE // taken
        return true
    }

    /**
     * Releases the slot unconditionally and returns the shared cc.b_2.a, so callers have nothing
     * to resume.
     */
    override fun b(flow: StateFlowImpl<*>): Array<jb.c_2<Unit>?> {
        _state = null // free now
        return cc.b_2.a // nothing more to do
    }

    companion object {
        /**
         * The updater finds _state by name through reflection, so the field must stay volatile,
         * JvmField and named exactly "_state".
         */
        @JvmField
        val STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater<StateFlowSlot, Any>(
            StateFlowSlot::class.java,
            Any::class.java,
            "_state"
        )
    }
}
