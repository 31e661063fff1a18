/*
 * Maps a League to its display string; the when has no else branch, so adding a League value fails
 * compilation until a branch is added here.
 */
package app.pvp.matcher

import me.dravomex.battle.matcher.League
import dev.icerock.moko.resources.desc.desc
import ui.text.d_2
import app.icons.StringIds

object LeagueRankMapper {

    @JvmStatic
    fun map(league: League): d_2 = when (league) {
        League.Great -> StringIds.greatLeague.desc()
        League.Ultra -> StringIds.ultraLeague.desc()
        League.Master -> StringIds.masterLeague.desc()
    }
}
