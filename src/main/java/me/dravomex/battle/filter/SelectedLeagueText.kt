package me.dravomex.battle.filter

import app.pvp.matcher.LeagueRankMapperWithNull
import me.dravomex.battle.matcher.League
import ui.text.ResourceStringDesc

/**
 * Takes null too, so an unset league still gets a label.
 */
object SelectedLeagueText : (me.dravomex.battle.matcher.League?) -> ResourceStringDesc {
    override fun invoke(league: League?): ResourceStringDesc {
        return LeagueRankMapperWithNull.leagueLabel(league)
    }

}
