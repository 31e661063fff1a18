/*
 * Shows the fixed withdraw-failed string; WithdrawNetworkErrorHandler dispatches it when the
 * withdraw call throws.
 */
package me.dravomex.clan.info

import app.icons.StringIds
import app.observable.StringResolver

internal object WithdrawNetworkErrorAction : (ClanInfoViewModel.ViewEvents) -> Unit {
    override fun invoke(viewEvents: ClanInfoViewModel.ViewEvents) {
        viewEvents.showError(StringResolver.resource(StringIds.clanJoinWithdrawFailed))
    }
}
