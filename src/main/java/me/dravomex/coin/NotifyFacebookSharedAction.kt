/*
 * Calls the user/facebook_shared endpoint with a bodyless GET and no extra argument, and returns
 * the decoded BaseResponse.
 */
package me.dravomex.coin

import app.coin.ui.TradeDependencies
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.BaseResponse

class NotifyFacebookSharedAction(private val dependencies: TradeDependencies) : () -> BaseResponse {
    override fun invoke(): BaseResponse {
        return dependencies.tradeService.requestNoBody(HttpMethod.Get, "user/facebook_shared", BaseResponse.serializer(), null)
    }
}
