/*
 * For result code 5, shows the same invalid location text as latitude and radius, then navigates
 * with Dismissed.
 */
package me.dravomex.clan.create.details

import app.observable.StringResolver.resource as resourceText
import app.icons.StringIds

object InvalidLongitudeAction : (CreateClanDetailsViewModel.View2) -> Unit {
    override fun invoke(view: CreateClanDetailsViewModel.View2) {
        view.showMessage(resourceText(StringIds.invalidClanLocation))
        view.navigate(CreateClanDetailsViewModel.NavigationEvent.Dismissed)
    }
}
