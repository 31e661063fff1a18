package me.dravomex.battle.filter

import me.dravomex.network.model.RankInterval
import model.rankIntervalLabel
import text.StringDesc

/**
 * Takes null too, so an unset interval still gets a label.
 */
object SelectedRankIntervalText : (RankInterval?) -> StringDesc {
    override fun invoke(interval: RankInterval?): StringDesc {
        return rankIntervalLabel(interval)
    }

}
