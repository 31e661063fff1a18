package me.dravomex.battle.matcher

import app.pvp.matcher.LeagueRankMapper

/**
 * Maps a league to its display text through LeagueRankMapper.
 */
object SelectedLeagueDisplayNameMapper : (League) -> String
{
    override fun invoke(p1: League): String
    {
        return LeagueRankMapper.toDisplayText(league = p1)
    }
}
