/*
 * Callable that fetches subscription details with a GET to subscription/details, sending no body,
 * and decodes a SubscriptionDetailsResponse.
 */
package me.dravomex.subscription

import subscription.SubscriptionRepository
import me.dravomex.network.HttpMethod
import me.dravomex.subscription.model.SubscriptionDetailsResponse

class SubscriptionDetailsCall(private val repository: SubscriptionRepository) : () -> SubscriptionDetailsResponse {

    override fun invoke(): SubscriptionDetailsResponse {
        // Each invoke issues a fresh request, and nothing is cached here.
        return repository.service.tradeService.requestNoBody(
            HttpMethod.Get,
            "subscription/details",
            SubscriptionDetailsResponse.serializer(),
            null
        )
    }
}
