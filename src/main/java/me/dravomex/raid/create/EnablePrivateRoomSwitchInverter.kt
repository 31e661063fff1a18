package me.dravomex.raid.create

/**
 * Negates the switch state for binding. A null or non-Boolean value throws.
 */
object EnablePrivateRoomSwitchInverter : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return !(p1 as Boolean)
    }
}
