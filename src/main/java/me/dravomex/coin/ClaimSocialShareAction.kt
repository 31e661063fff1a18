/*
 * Sends a share claim with a POST to the trade service's "share" endpoint. The url is wrapped in
 * SocialShareRequest and passed to shareSocialBody with the share type, and the decoded
 * SocialShareResponse is returned.
 */
package me.dravomex.coin

import app.coin.ui.TradeDependencies
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.SocialShareRequest
import me.dravomex.network.model.SocialShareResponse
import me.dravomex.network.shareSocialBody

class ClaimSocialShareAction(private val dependencies: TradeDependencies, private val type: String, private val url: String) : () -> SocialShareResponse {
    override fun invoke(): SocialShareResponse {
        return dependencies.tradeService.request(HttpMethod.Post, "share", SocialShareRequest.serializer(), SocialShareResponse.serializer(), shareSocialBody(type, SocialShareRequest(url)))
    }
}
