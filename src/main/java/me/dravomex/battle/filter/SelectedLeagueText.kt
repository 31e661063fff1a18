/*
 * Gives the league label shown for the field, using the same mapper as the picker options, null
 * included.
 */
package me.dravomex.battle.filter

import app.pvp.matcher.LeagueRankMapperWithNull
import me.dravomex.battle.matcher.League
import dev.icerock.moko.resources.desc.ResourceStringDesc

object SelectedLeagueText : (me.dravomex.battle.matcher.League?) -> ResourceStringDesc {
    override fun invoke(league: League?): ResourceStringDesc {
        return LeagueRankMapperWithNull.map(league)
    }

}
