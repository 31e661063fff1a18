/*
 * Turns an optional level interval into display text through the imported formattedString
 * extension, which also accepts null.
 */
package me.dravomex.battle.matcher

import dev.icerock.moko.resources.desc.StringDesc
import app.model3.formattedString as levelIntervalLabel
import me.dravomex.network.model.LevelInterval

object SelectedOpponentLevelDisplayNameMapper : (LevelInterval?) -> StringDesc
{
    override fun invoke(p1: LevelInterval?): StringDesc
    {
        return p1.levelIntervalLabel()
    }
}
