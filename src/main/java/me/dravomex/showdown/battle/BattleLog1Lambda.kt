/*
 * Picks the first log entry; an empty list throws IndexOutOfBoundsException.
 */
package me.dravomex.showdown.battle

import text.StringDesc

object BattleLog1Lambda : (List<StringDesc>) -> StringDesc {
    override fun invoke(p1: List<StringDesc>): StringDesc {
        return p1.get(0)
    }
}
