/*
 * Turns an optional LevelCost into display text for the minimum guest level.
 */
package me.dravomex.raid.create

import app.icons.StringIds
import dev.icerock.moko.resources.desc.desc as asString
import dev.icerock.moko.resources.desc.StringDesc as Text
import me.dravomex.extensions.format

object SelectedMinGuestLevelOptionFunction : (GuestSettingsViewModel.LevelCost?) -> Text {
    /**
     * A null LevelCost means no minimum; a level of 20 fills minGuestLevelFormat with 20.
     */
    override fun invoke(param: GuestSettingsViewModel.LevelCost?) = param?.let {
        StringIds.minGuestLevelFormat.format(it.level)
    } ?: StringIds.noMinGuestLevel.asString()
}
