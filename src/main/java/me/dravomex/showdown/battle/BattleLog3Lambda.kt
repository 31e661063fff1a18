/*
 * Picks the third log entry; the list needs at least three entries.
 */
package me.dravomex.showdown.battle

import text.StringDesc

object BattleLog3Lambda : (List<StringDesc>) -> StringDesc {
    override fun invoke(p1: List<StringDesc>): StringDesc {
        return p1.get(2)
    }
}
