/*
 * Shows the server's own failure message as raw text. The non-null assertion relies on
 * DenyRequestResponseHandler creating this only after it has checked that the message is not null.
 */
package me.dravomex.clan.info

import me.dravomex.network.model.ClanJoinActionResponse
import app.observable.StringResolver

internal class DenyServerErrorMessageAction(
    private val response: ClanJoinActionResponse
) : (ClanInfoViewModel.ViewEvents) -> Unit {
    override fun invoke(viewEvents: ClanInfoViewModel.ViewEvents) {
        viewEvents.showError(
            StringResolver.raw(
                response.message!!
            )
        )
    }

}
