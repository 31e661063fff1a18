package me.dravomex.ads.loader

import ads2.TradeServiceHolder
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleFromFunction
import me.dravomex.network.model.InAppBannerAd

/**
 * Loads the banner the server picks for this user (GET promotion/banner).
 */
class ServerInAppBannerLoader(private val holder: TradeServiceHolder) {

    fun loadBanner(): Single<InAppBannerAd> = singleFromFunction(ServerInAppBannerLoaderLoadBannerLambda(holder))
}
