/*
 * Dispatched for result code 9; it reuses the general create clan error text.
 */
package me.dravomex.clan.create.details

import app.observable.StringResolver.resource as resourceText
import app.icons.StringIds

object InvalidParametersAction : (CreateClanDetailsViewModel.View2) -> Unit {
    override fun invoke(view: CreateClanDetailsViewModel.View2) {
        view.showMessage(resourceText(StringIds.createClanError))
    }
}
