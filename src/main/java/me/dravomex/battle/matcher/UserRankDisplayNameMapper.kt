package me.dravomex.battle.matcher

import app.pvp.matcher.RankDisplayHelper

/**
 * Maps the user's rank to display text through RankDisplayHelper.
 */
object UserRankDisplayNameMapper : (Rank) -> String
{
    override fun invoke(p1: Rank): String
    {
        return RankDisplayHelper.toDisplayText(rank = p1)
    }
}
