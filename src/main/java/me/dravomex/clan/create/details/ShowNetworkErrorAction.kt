/*
 * Dispatched by OnCreateFailedHandler; it shows the same create error text as ServerErrorAction
 * and InvalidParametersAction.
 */
package me.dravomex.clan.create.details

import app.observable.StringResolver.resource as resourceText
import app.icons.StringIds

object ShowNetworkErrorAction : (CreateClanDetailsViewModel.View2) -> Unit {
    override fun invoke(view: CreateClanDetailsViewModel.View2) {
        view.showMessage(resourceText(StringIds.createClanError))
    }
}
