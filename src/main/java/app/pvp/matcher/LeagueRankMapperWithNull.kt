package app.pvp.matcher

import me.dravomex.battle.matcher.League
import app.observable.g_2
import ui.text.d_2
import app.icons.StringIds

/**
 * Same mapping as LeagueRankMapper, but a missing league shows the "no league" text instead of
 * being rejected.
 */
object LeagueRankMapperWithNull {

    @JvmStatic
    fun map(league: League?): d_2 = when (league) {
        League.Great -> g_2.i(StringIds.greatLeague)
        League.Ultra -> g_2.i(StringIds.ultraLeague)
        League.Master -> g_2.i(StringIds.masterLeague)
        // Null is a real case here: it shows the "no league" string, not an error.
        null -> g_2.i(StringIds.noLeague)
    }
}
