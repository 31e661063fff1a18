/*
 * Gets the in-app purchase items with a GET to "iab/items" that has no request body, and decodes
 * the reply as UserCoinResponse.
 */
package me.dravomex.coin

import app.coin.ui.TradeDependencies
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.UserCoinResponse

class GetInAppCoinPackagesAction(private val dependencies: TradeDependencies) : () -> UserCoinResponse {
    override fun invoke(): UserCoinResponse {
        return dependencies.tradeService.requestNoBody(HttpMethod.Get, "iab/items", UserCoinResponse.serializer(), null)
    }
}
