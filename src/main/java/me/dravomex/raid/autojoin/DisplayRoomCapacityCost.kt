/*
 * True only when a room capacity is present and the flag is false; a null capacity skips casting
 * the flag.
 */
package me.dravomex.raid.autojoin

import me.dravomex.network.model.RoomCapacity

object DisplayRoomCapacityCost : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?) = (p1 as RoomCapacity?) != null && !(p2 as Boolean)
}
