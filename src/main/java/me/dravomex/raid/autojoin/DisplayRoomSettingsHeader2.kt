/*
 * Returns the OR of two Booleans; when the first is true the second is never cast.
 */
package me.dravomex.raid.autojoin


object DisplayRoomSettingsHeader2 : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?) = (p1 as Boolean) || (p2 as Boolean)
}
