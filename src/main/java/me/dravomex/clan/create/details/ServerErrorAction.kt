/*
 * Shows the generic create error for unknown result codes that carry no server message.
 */
package me.dravomex.clan.create.details

import app.observable.StringResolver.resource as resourceText
import app.icons.StringIds

object ServerErrorAction : (CreateClanDetailsViewModel.View2) -> Unit {
    override fun invoke(view: CreateClanDetailsViewModel.View2) {
        view.showMessage(resourceText(StringIds.createClanError))
    }
}
