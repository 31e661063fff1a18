/*
 * Callable that sends the given Android purchases to the server for a subscription check and
 * returns the decoded SubscriptionCheckResponse.
 */
package me.dravomex.subscription

import subscription.SubscriptionRepository
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.AndroidPurchase
import me.dravomex.network.model.AndroidSubscriptionCheckRequest
import me.dravomex.network.model.SubscriptionCheckResponse

class CheckAndroidSubscriptionCall(
    private val repository: SubscriptionRepository,
    private val purchaseList: List<AndroidPurchase>
) : () -> SubscriptionCheckResponse {

    override fun invoke(): SubscriptionCheckResponse {
        // A new request is built from the same purchase list on each invoke, so repeated calls
        // post identical bodies. The lambda hands that request to requestWithBody as the body.
        val request = AndroidSubscriptionCheckRequest(purchaseList)
        return repository.service.tradeService.requestWithBody(
            HttpMethod.Post,
            "subscription/check/android",
            AndroidSubscriptionCheckRequest.serializer(),
            SubscriptionCheckResponse.serializer(),
            { request }
        )
    }
}
