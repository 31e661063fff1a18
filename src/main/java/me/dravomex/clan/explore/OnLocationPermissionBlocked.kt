/*
 * Shows a dialog telling the user that location permission is blocked, with a negative button and
 * a button that leads to settings.
 */
package me.dravomex.clan.explore

import me.dravomex.extensions.format
import dev.icerock.moko.resources.desc.desc
import app.icons.StringIds
import alert.support.DialogDefinition
import app.ui.style.toPrimaryColor

class OnLocationPermissionBlocked(private val model: ExploreClansViewModel) : (ExploreClansViewModel.Events) -> Unit {

    override fun invoke(events: ExploreClansViewModel.Events) {
        // The settings button dispatches OnGoToSettingsButtonClicked through the model's
        // dispatcher rather than calling the given events. The message is formatted with the text
        // from StringIds.toPrimaryColor().
        events.showDialog(
            DialogDefinition(
                title = StringIds.locationPermissionBlockedTitle.desc(),
                message = StringIds.locationPermissionBlockedMessage.format(StringIds.toPrimaryColor().desc()),
                negativeButton = StringIds.locationPermissionBlockedNegativeButton.desc(),
                positiveButton = StringIds.locationPermissionBlockedSettingsButton.desc(),
                onPositiveButtonClicked = { model.events.dispatchEvent(OnGoToSettingsButtonClicked) }
            )
        )
    }
}
