/*
 * Maps the user's rank to display text through the toDisplayText extension on Rank.
 */
package me.dravomex.battle.matcher

import dev.icerock.moko.resources.desc.StringDesc
import app.pvp.matcher.toDisplayText
import app.pvp.matcher.toDisplayText as RankDisplayHelper

object UserRankDisplayNameMapper : (Rank) -> StringDesc
{
    override fun invoke(p1: Rank): StringDesc
    {
        return p1.toDisplayText()
    }
}
