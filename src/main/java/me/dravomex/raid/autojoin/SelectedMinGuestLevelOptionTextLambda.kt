/*
 * Produces the label for the chosen minimum guest level, falling back to the "any" option string
 * when nothing is selected.
 */
package me.dravomex.raid.autojoin

import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.extensions.format
import me.dravomex.raid.autojoin.AutoJoinAdditionalCriteriaViewModel.LevelCost as LevelCost2
import app.icons.StringIds
import dev.icerock.moko.resources.desc.desc as asResString

data object SelectedMinGuestLevelOptionTextLambda : (LevelCost2?) -> StringDesc {
    override fun invoke(selection: LevelCost2?): StringDesc {
        // A null selection means no minimum was picked; a selection with level 30 formats the
        // minimum-level string with 30.
        return when (selection) {
            null -> StringIds.rn_option_any.asResString()
            else -> StringIds.rn_option_min_level.format(selection.level)
        }
    }
}
