/*
 * Shows the same fixed withdraw-failed string as the other withdraw failures; it is dispatched
 * when a withdraw reply has result code 2.
 */
package me.dravomex.clan.info

import app.icons.StringIds
import app.observable.StringResolver

internal object WithdrawNotAuthorizedAction : (ClanInfoViewModel.ViewEvents) -> Unit {
    override fun invoke(viewEvents: ClanInfoViewModel.ViewEvents) {
        viewEvents.showError(StringResolver.resource(StringIds.clanJoinWithdrawFailed))
    }
}
