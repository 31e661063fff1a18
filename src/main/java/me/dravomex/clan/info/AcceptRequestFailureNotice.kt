/*
 * Shows the same accept-failed text as AcceptRequestErrorNotice, through showError. This is the
 * event that AcceptRequestFailure dispatches.
 */
package me.dravomex.clan.info

import dev.icerock.moko.resources.desc.desc
import app.icons.StringIds

internal object AcceptRequestFailureNotice : (ClanInfoViewModel.ViewEvents) -> Unit {
    override fun invoke(viewEvents: ClanInfoViewModel.ViewEvents) {
        viewEvents.showError(StringIds.joinRequestAcceptFailed.desc())
    }
}
