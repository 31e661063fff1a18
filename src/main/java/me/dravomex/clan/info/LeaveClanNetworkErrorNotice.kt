/*
 * Shows the leave-failed text. ServerErrorNotice shows the same string, so the user sees no
 * difference between a network failure and a generic server failure.
 */
package me.dravomex.clan.info

import dev.icerock.moko.resources.desc.desc
import app.icons.StringIds

internal object LeaveClanNetworkErrorNotice : (ClanInfoViewModel.ViewEvents) -> Unit {
    override fun invoke(viewEvents: ClanInfoViewModel.ViewEvents) {
        viewEvents.showError(StringIds.leaveClanFailed.desc())
    }
}
