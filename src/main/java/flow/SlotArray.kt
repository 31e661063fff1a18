package flow

abstract class SlotArray<S : Slot<*>> {
    /**
     * slots starts null, and size and count start at zero.
     */
    var slots: Array<S?>? = null

    var size: Int = 0
    var count: Int = 0
}
