package me.dravomex.battle.filter

import me.dravomex.network.model.LevelInterval
import model.levelIntervalLabel
import text.StringDesc

/**
 * Takes null too, so an unset interval still gets a label.
 */
object SelectedLevelIntervalText  : (LevelInterval?) -> StringDesc {
    override fun invoke(interval: LevelInterval?): StringDesc {
        return levelIntervalLabel(interval)
    }

}
