/*
 * Shows the fixed withdraw-failed string when a withdraw reply fails with neither result code 2
 * nor a server message.
 */
package me.dravomex.clan.info

import app.icons.StringIds
import app.observable.StringResolver

internal object WithdrawServerErrorAction : (ClanInfoViewModel.ViewEvents) -> Unit {
    override fun invoke(viewEvents: ClanInfoViewModel.ViewEvents) {
        viewEvents.showError(StringResolver.resource(StringIds.clanJoinWithdrawFailed))
    }
}
