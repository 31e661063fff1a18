/*
 * Turns an optional rank interval into display text through the imported formattedString
 * extension, which also accepts null.
 */
package me.dravomex.battle.matcher

import dev.icerock.moko.resources.desc.StringDesc
import app.model3.formattedString as rankIntervalLabel
import me.dravomex.network.model.RankInterval

object SelectedOpponentRankDisplayNameMapper : (RankInterval?) -> StringDesc
{
    override fun invoke(p1: RankInterval?): StringDesc
    {
        return p1.rankIntervalLabel()
    }
}
