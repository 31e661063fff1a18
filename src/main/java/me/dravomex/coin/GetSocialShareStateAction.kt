/*
 * Asks for the share state of one share type with a bodyless GET to "share". It passes
 * socialShareStateBody(type) in the last argument, where the other bodyless calls pass null.
 */
package me.dravomex.coin

import app.coin.ui.TradeDependencies
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.SocialShareStateResponse
import me.dravomex.network.socialShareStateBody

class GetSocialShareStateAction(private val dependencies: TradeDependencies, private val type: String) : () -> SocialShareStateResponse {
    override fun invoke(): SocialShareStateResponse {
        return dependencies.tradeService.requestNoBody(HttpMethod.Get, "share", SocialShareStateResponse.serializer(), socialShareStateBody(type))
    }
}
