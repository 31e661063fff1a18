package me.dravomex.battle.matcher

import dev.icerock.moko.resources.desc.StringDesc
import app.pvp.matcher.toDisplayText

/**
 * Maps the user's rank to display text through toDisplayText.
 */
object UserRankDisplayNameMapper : (Rank) -> StringDesc
{
    override fun invoke(p1: Rank): StringDesc
    {
        return p1.toDisplayText()
    }
}
