/*
 * Shows the same fixed deny-failed string as the other deny failures; it is dispatched when a deny
 * reply has result code 2.
 */
package me.dravomex.clan.info

import app.icons.StringIds
import app.observable.StringResolver

internal object DenyNotAuthorizedAction : (ClanInfoViewModel.ViewEvents) -> Unit {
    override fun invoke(viewEvents: ClanInfoViewModel.ViewEvents) {
        viewEvents.showError(StringResolver.resource(StringIds.clanJoinDenyFailed))
    }
}
