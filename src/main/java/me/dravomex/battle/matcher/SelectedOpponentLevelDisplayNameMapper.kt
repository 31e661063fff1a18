package me.dravomex.battle.matcher

import app.model3.formattedString as levelIntervalLabel
import me.dravomex.network.model.LevelInterval

/**
 * Accepts a null interval and hands it unchanged to levelIntervalLabel.
 */
object SelectedOpponentLevelDisplayNameMapper : (LevelInterval?) -> String
{
    override fun invoke(p1: LevelInterval?): String
    {
        return p1.levelIntervalLabel()
    }
}
