/*
 * Each call makes a blocking GET to promotion/banner with no request body and returns the response
 * decoded through InAppBannerAd's serializer.
 */
package me.dravomex.ads.loader

import ads2.TradeServiceHolder
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.InAppBannerAd

internal class ServerInAppBannerLoaderLoadBannerLambda(
    private val holder: TradeServiceHolder,
) : () -> InAppBannerAd {
    override fun invoke(): InAppBannerAd {
        return holder.service.requestNoBody(
            HttpMethod.Get,
            "promotion/banner",
            InAppBannerAd.serializer(),
            null,
        )
    }
}
