/*
 * Shows the guest settings header when either of the two Boolean inputs is true.
 */
package me.dravomex.raid.autojoin

object DisplayGuestSettingsHeaderFunction : (Any?, Any?) -> Boolean {
    override fun invoke(p1: Any?, p2: Any?): Boolean {
        p1 as Boolean
        p2 as Boolean

        return p1 || p2
    }

}
