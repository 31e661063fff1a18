/*
 * Works like LeagueRankMapper but also accepts a null league, which maps to the no-league string
 * instead of failing.
 */
package app.pvp.matcher

import me.dravomex.battle.matcher.League
import dev.icerock.moko.resources.desc.desc
import ui.text.d_2
import app.icons.StringIds

object LeagueRankMapperWithNull {

    @JvmStatic
    fun map(league: League?): d_2 = when (league) {
        League.Great -> StringIds.greatLeague.desc()
        League.Ultra -> StringIds.ultraLeague.desc()
        League.Master -> StringIds.masterLeague.desc()
        null -> StringIds.noLeague.desc()
    }
}
