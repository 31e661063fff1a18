/*
 * Fetches the ad-removal package list with a bodiless GET to "ads_free", decoded by the response
 * serializer. It is written as a function object so a caller can run it later.
 */
package me.dravomex.ads

import app.trade2.TradeServices
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.AdRemovalPackageListResponse

internal class LoadAdRemovalPackagesAction(private val tradeServices: TradeServices) :
    () -> AdRemovalPackageListResponse {
    override fun invoke(): AdRemovalPackageListResponse = with(tradeServices) {
        service.requestNoBody(
            HttpMethod.Get, "ads_free", AdRemovalPackageListResponse.serializer(), null)
    }
}
