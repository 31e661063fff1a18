/*
 * Event for result code 1. It shows the owner-cannot-leave text and, unlike the code 2 and 3
 * notices, does not change the loading state.
 */
package me.dravomex.clan.info

import dev.icerock.moko.resources.desc.desc
import app.icons.StringIds

internal object OwnerCannotLeaveNotice : (ClanInfoViewModel.ViewEvents) -> Unit {
    override fun invoke(viewEvents: ClanInfoViewModel.ViewEvents) {
        viewEvents.showError(StringIds.leaveClanOwnerCannotLeave.desc())
    }
}
