package me.dravomex.battle.matcher

import app.pvp.matcher.toDisplayText

/**
 * Maps the user's rank to display text through toDisplayText.
 */
object UserRankDisplayNameMapper : (Rank) -> String
{
    override fun invoke(p1: Rank): String
    {
        return p1.toDisplayText()
    }
}
