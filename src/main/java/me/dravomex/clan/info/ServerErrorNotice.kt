/*
 * Fallback for a failed leave that has no known result code and no message. It shows the generic
 * leave-failed text.
 */
package me.dravomex.clan.info

import dev.icerock.moko.resources.desc.desc
import app.icons.StringIds

internal object ServerErrorNotice : (ClanInfoViewModel.ViewEvents) -> Unit {
    override fun invoke(viewEvents: ClanInfoViewModel.ViewEvents) {
        viewEvents.showError(StringIds.leaveClanFailed.desc())
    }
}
