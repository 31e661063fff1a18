/*
 * Event for result code 2 when leaving a clan. It shows the not-a-member text, then calls
 * setLoading(true), as ClanNotExistsNotice does.
 */
package me.dravomex.clan.info

import dev.icerock.moko.resources.desc.desc
import app.icons.StringIds

internal object NotAMemberNotice : (ClanInfoViewModel.ViewEvents) -> Unit {
    override fun invoke(viewEvents: ClanInfoViewModel.ViewEvents) {
        viewEvents.showError(StringIds.leaveClanNotAMember.desc())
        viewEvents.setLoading(true)
    }
}
