package app.flow

import dc.w_2

object FlowSymbols {

    /**
     * StateFlowSlot stores NONE to mark a slot as taken; null means free.
     */
    val NONE = w_2("NONE")
    val PENDING = w_2("PENDING")
}
