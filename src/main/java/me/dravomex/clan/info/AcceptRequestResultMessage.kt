/*
 * Shows the message from a join action response as an error. A null message becomes an empty
 * string, so an empty notice appears instead of a crash.
 */
package me.dravomex.clan.info

import dev.icerock.moko.resources.desc.desc
import me.dravomex.network.model.ClanJoinActionResponse

internal class AcceptRequestResultMessage(private val response: ClanJoinActionResponse) : (ClanInfoViewModel.ViewEvents) -> Unit {
    override fun invoke(viewEvents: ClanInfoViewModel.ViewEvents) {
        viewEvents.showError(response.message.orEmpty().desc())
    }
}
