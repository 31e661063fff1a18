/*
 * Wraps the ad-removal purchase call in a function object. The extension passes it to
 * singleFromFunction, so no request is sent until the returned Single is subscribed.
 */
package me.dravomex.ads

import app.trade2.TradeServices
import me.dravomex.network.model.AdRemovalRequest
import me.dravomex.network.model.BaseResultCodeResponse
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleFromFunction

internal class ActivateAdRemovalPackageAction(
    private val tradeServices: TradeServices,
    private val packageId: String,
    private val coupons: List<Int>
) : () -> BaseResultCodeResponse {
    /**
     * Sends the package id and coupon ids as a single AdRemovalRequest and returns the service
     * response unchanged.
     */
    override fun invoke(): BaseResultCodeResponse = with(tradeServices) {
        service.removeAds(AdRemovalRequest(packageId, coupons)) }
}

/** Buys the package with coins (less the given coupons) when subscribed to. */
fun TradeServices.activateAdRemovalPackage(packageId: String, coupons: List<Int>): Single<BaseResultCodeResponse> =
    singleFromFunction(ActivateAdRemovalPackageAction(this, packageId, coupons))
