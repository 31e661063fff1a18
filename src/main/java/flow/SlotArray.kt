/*
 * Base holding a nullable array of shared-flow slots, which starts null, with size and count
 * starting at zero.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPE_PARAMETER_BOUND")

package flow

abstract class SlotArray<S : kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot<*>> {
    var slots: Array<S?>? = null

    var size: Int = 0
    var count: Int = 0
}
