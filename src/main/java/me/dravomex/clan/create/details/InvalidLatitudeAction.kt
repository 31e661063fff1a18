/*
 * For result code 4, shows the invalid location message first and then leaves the screen by
 * navigating with Dismissed.
 */
package me.dravomex.clan.create.details

import app.observable.StringResolver.resource as resourceText
import app.icons.StringIds

object InvalidLatitudeAction : (CreateClanDetailsViewModel.View2) -> Unit {
    override fun invoke(view: CreateClanDetailsViewModel.View2) {
        view.showMessage(resourceText(StringIds.invalidClanLocation))
        view.navigate(CreateClanDetailsViewModel.NavigationEvent.Dismissed)
    }
}
