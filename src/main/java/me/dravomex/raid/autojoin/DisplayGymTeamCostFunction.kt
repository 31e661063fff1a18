/*
 * Shows the gym team cost only when a cost label exists and the Boolean flag is false.
 */
package me.dravomex.raid.autojoin

import dev.icerock.moko.resources.desc.StringDesc as c_2

object DisplayGymTeamCostFunction : (Any?, Any?) -> Boolean {
    override fun invoke(p1: Any?, p2: Any?): Boolean {
        p1 as c_2?
        p2 as Boolean

        return p1 != null && !p2
    }

}
