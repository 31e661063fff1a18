/*
 * Builds the accepted text with the requester's username filled in by format, then shows it
 * through showError. A missing username is formatted as an empty string.
 */
package me.dravomex.clan.info

import me.dravomex.extensions.format
import me.dravomex.network.model.ClanJoinRequestItem
import app.icons.StringIds

internal class AcceptRequestSuccessMessage(
    private val requestItem: ClanJoinRequestItem
) : (ClanInfoViewModel.ViewEvents) -> Unit {
    override fun invoke(viewEvents: ClanInfoViewModel.ViewEvents) {
        viewEvents.showError(StringIds.joinRequestAccepted.format(requestItem.username ?: ""))
    }
}
