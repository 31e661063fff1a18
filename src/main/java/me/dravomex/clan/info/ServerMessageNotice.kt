/*
 * Shows the server's own message for a failed leave. Build it only after checking that message is
 * non-null, because !! throws NullPointerException otherwise.
 */
package me.dravomex.clan.info

import dev.icerock.moko.resources.desc.desc
import me.dravomex.network.model.BaseResultCodeResponse

internal class ServerMessageNotice(private val response: BaseResultCodeResponse) : (ClanInfoViewModel.ViewEvents) -> Unit {
    override fun invoke(viewEvents: ClanInfoViewModel.ViewEvents) {
        viewEvents.showError(response.message!!.desc())
    }
}
