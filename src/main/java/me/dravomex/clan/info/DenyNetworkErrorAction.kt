/*
 * Shows the fixed deny-failed string; DenyNetworkErrorHandler dispatches it when the deny call
 * throws.
 */
package me.dravomex.clan.info

import app.icons.StringIds
import app.observable.StringResolver

internal object DenyNetworkErrorAction : (ClanInfoViewModel.ViewEvents) -> Unit {
    override fun invoke(viewEvents: ClanInfoViewModel.ViewEvents) {
        viewEvents.showError(StringResolver.resource(StringIds.clanJoinDenyFailed))
    }
}
