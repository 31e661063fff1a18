/*
 * Shows the localized accept-failed text through the view's showError channel and keeps no state
 * of its own.
 */
package me.dravomex.clan.info

import dev.icerock.moko.resources.desc.desc
import app.icons.StringIds

internal object AcceptRequestErrorNotice : (ClanInfoViewModel.ViewEvents) -> Unit {
    override fun invoke(viewEvents: ClanInfoViewModel.ViewEvents) {
        viewEvents.showError(StringIds.joinRequestAcceptFailed.desc())
    }
}
