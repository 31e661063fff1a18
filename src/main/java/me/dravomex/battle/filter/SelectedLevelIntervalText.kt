/*
 * Gives the level interval label by calling the formatted string extension on the nullable value,
 * null included.
 */
package me.dravomex.battle.filter

import me.dravomex.network.model.LevelInterval
import app.model3.formattedString as levelIntervalLabel
import text.StringDesc

object SelectedLevelIntervalText  : (LevelInterval?) -> StringDesc {
    override fun invoke(interval: LevelInterval?): StringDesc {
        return interval.levelIntervalLabel()
    }

}
