/*
 * Maps a league to its display text by delegating to LeagueRankMapper.
 */
package me.dravomex.battle.matcher

import dev.icerock.moko.resources.desc.StringDesc
import app.pvp.matcher.LeagueRankMapper

object SelectedLeagueDisplayNameMapper : (League) -> StringDesc
{
    override fun invoke(p1: League): StringDesc
    {
        return LeagueRankMapper.map(p1)
    }
}
