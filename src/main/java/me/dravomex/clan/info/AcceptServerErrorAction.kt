/*
 * Shows the fixed accept-failed string; it is dispatched when an accept reply fails with no server
 * message.
 */
package me.dravomex.clan.info

import app.icons.StringIds
import app.observable.StringResolver

internal object AcceptServerErrorAction : (ClanInfoViewModel.ViewEvents) -> Unit {
    override fun invoke(viewEvents: ClanInfoViewModel.ViewEvents) {
        viewEvents.showError(StringResolver.resource(StringIds.clanJoinAcceptFailed))
    }
}
