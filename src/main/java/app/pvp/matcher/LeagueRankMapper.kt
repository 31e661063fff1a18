package app.pvp.matcher

import me.dravomex.battle.matcher.League
import app.observable.g_2
import ui.text.d_2
import app.icons.StringIds

object LeagueRankMapper {

    /**
     * Maps each league to its display text. The `when` has no `else`, so adding a League value
     * fails to compile until it is handled here.
     */
    @JvmStatic
    fun map(league: League): d_2 = when (league) {
        League.Great -> g_2.i(StringIds.greatLeague)
        League.Ultra -> g_2.i(StringIds.ultraLeague)
        League.Master -> g_2.i(StringIds.masterLeague)
    }
}
