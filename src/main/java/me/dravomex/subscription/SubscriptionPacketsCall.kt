/*
 * Callable that posts a receipt to subscription/packets and returns the decoded
 * SubscriptionPacketsResponse.
 */
package me.dravomex.subscription

import subscription.SubscriptionRepository
import me.dravomex.network.HttpMethod
import me.dravomex.subscription.model.SubscriptionPacketsRequest
import me.dravomex.subscription.model.SubscriptionPacketsResponse

class SubscriptionPacketsCall(private val repository: SubscriptionRepository, private val receipt: String) :
    () -> SubscriptionPacketsResponse {

    override fun invoke(): SubscriptionPacketsResponse {
        // The receipt string is wrapped in a new SubscriptionPacketsRequest on every invoke and
        // passed to requestWithBody through the lambda.
        val request = SubscriptionPacketsRequest(receipt)
        return repository.service.tradeService.requestWithBody(
            HttpMethod.Post,
            "subscription/packets",
            SubscriptionPacketsRequest.serializer(),
            SubscriptionPacketsResponse.serializer(),
            { request }
        )
    }
}
