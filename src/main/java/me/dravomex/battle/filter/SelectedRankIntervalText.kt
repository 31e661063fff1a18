/*
 * Gives the rank interval label via the formatted string extension, which accepts a null interval.
 */
package me.dravomex.battle.filter

import me.dravomex.network.model.RankInterval
import app.model3.formattedString as rankIntervalLabel
import text.StringDesc

object SelectedRankIntervalText : (RankInterval?) -> StringDesc {
    override fun invoke(interval: RankInterval?): StringDesc {
        return interval.rankIntervalLabel()
    }

}
