/*
 * Shows an informational dialog about leaving a clan. Its title and message are formatted from the
 * clan name, which is empty when null, and it has only a neutral dismiss button. Unlike
 * LeaveClanConfirmAction, it has no click handler and starts no leave call.
 */
package me.dravomex.clan.info

import alert.support.DialogDefinition
import dev.icerock.moko.resources.desc.desc
import me.dravomex.extensions.format
import me.dravomex.network.model.ClanInfo
import app.icons.StringIds

internal class LeaveClanNoticeAction(private val clan: ClanInfo) : (ClanInfoViewModel.ViewEvents) -> Unit {
    override fun invoke(viewEvents: ClanInfoViewModel.ViewEvents) {
        val title = StringIds.leaveClanNoticeTitle.format(clan.name ?: "")
        val message = StringIds.leaveClanNoticeMessage.format(clan.name ?: "")
        viewEvents.showDialog(
            DialogDefinition(
                title,
                message,
                neutralButton = StringIds.dismissButton.desc()
            )
        )
    }
}
