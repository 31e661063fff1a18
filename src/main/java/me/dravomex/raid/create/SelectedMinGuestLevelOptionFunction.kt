package me.dravomex.raid.create

import app.icons.StringIds
import app.observable.asString
import app.text.Text
import me.dravomex.extensions.format

/**
 * Maps a null cost to the no-minimum text; otherwise only the level is shown, and the cost is
 * ignored.
 */
object SelectedMinGuestLevelOptionFunction : (GuestSettingsViewModel.LevelCost?) -> Text {
    override fun invoke(param: GuestSettingsViewModel.LevelCost?) = param?.let {
        StringIds.minGuestLevelFormat.format(it.level)
    } ?: StringIds.noMinGuestLevel.asString()
}
