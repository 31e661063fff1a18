@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package app.flow

import kotlinx.coroutines.internal.Symbol

object FlowSymbols {

    /**
     * StateFlowSlot stores NONE to mark a slot as taken; null means free.
     */
    val NONE = Symbol("NONE")
    val PENDING = Symbol("PENDING")
}
