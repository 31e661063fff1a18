/*
 * Shows the notice for a denied join request via showError, formatting the denied string with the
 * requester's username, or with an empty string when the username is null.
 */
package me.dravomex.clan.info

import me.dravomex.extensions.format
import me.dravomex.network.model.ClanJoinRequestItem
import app.icons.StringIds

internal class DenyNameMessage(
    private val requestItem: ClanJoinRequestItem
) : (ClanInfoViewModel.ViewEvents) -> Unit {
    override fun invoke(viewEvents: ClanInfoViewModel.ViewEvents) {
        viewEvents.showError(
            format(
                StringIds.clanJoinRequestDenied,
                requestItem.username ?: ""
            )
        )
    }

}
