/*
 * Shows a message that location permission was denied, formatted with the text from
 * StringIds.toPrimaryColor() as the blocked dialog is; no settings action is offered.
 */
package me.dravomex.clan.explore

import me.dravomex.extensions.format
import dev.icerock.moko.resources.desc.desc
import app.icons.StringIds
import app.ui.style.toPrimaryColor

object OnLocationPermissionDenied : (ExploreClansViewModel.Events) -> Unit {

    override fun invoke(events: ExploreClansViewModel.Events) {
        events.showMessage(
            StringIds.locationPermissionDeniedMessage.format(
                StringIds.toPrimaryColor().desc()
            )
        )
    }
}
