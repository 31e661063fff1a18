/*
 * Shows the minimum guest level cost only when a cost label is present and the Boolean flag is
 * false.
 */
package me.dravomex.raid.autojoin

import dev.icerock.moko.resources.desc.StringDesc as c_2

object DisplayMinGuestLevelCostFunction : (Any?, Any?) -> Boolean {
    override fun invoke(p1: Any?, p2: Any?): Boolean {
        p1 as c_2?
        p2 as Boolean

        return p1 != null && !p2
    }

}
