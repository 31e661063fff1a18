package me.dravomex.battle.matcher

import app.model3.formattedString as rankIntervalLabel
import me.dravomex.network.model.RankInterval

/**
 * Accepts a null interval and hands it unchanged to rankIntervalLabel.
 */
object SelectedOpponentRankDisplayNameMapper : (RankInterval?) -> String
{
    override fun invoke(p1: RankInterval?): String
    {
        return p1.rankIntervalLabel()
    }
}
