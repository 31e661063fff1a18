/*
 * Shows the invalid clan logo message; the result handler dispatches it for result code 7.
 */
package me.dravomex.clan.create.details

import app.observable.StringResolver.resource as resourceText
import app.icons.StringIds

object InvalidClanLogoAction : (CreateClanDetailsViewModel.View2) -> Unit {
    override fun invoke(view: CreateClanDetailsViewModel.View2) {
        view.showMessage(resourceText(StringIds.invalidClanLogo))
    }
}
