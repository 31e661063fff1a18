/*
 * An event that toasts the server's message from a share response, falling back to the generic
 * share-failed text when the message is null.
 */
package me.dravomex.coin.social

import dev.icerock.moko.resources.desc.desc
import me.dravomex.network.model.SocialShareResponse
import app.icons.StringIds

class ClaimMessageToast(private val response: SocialShareResponse): (TwitterShareViewModel.ShareEvents) -> Unit {
    override fun invoke(events: TwitterShareViewModel.ShareEvents) {
        events.showToast(response.message?.desc() ?: StringIds.socialShareFailed.desc())
    }
}
