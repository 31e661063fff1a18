/*
 * Callable that posts a restore request for an Android subscription and returns the server's
 * BaseResultCodeResponse. The request is built from a signature, a purchase response string and a
 * confirmation flag.
 */
package me.dravomex.subscription

import subscription.SubscriptionRepository
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.AndroidSubscriptionRestoreRequest
import me.dravomex.network.model.BaseResultCodeResponse

class RestoreAndroidSubscriptionCall(
    private val repository: SubscriptionRepository,
    private val signature: String,
    private val iabResponse: String,
    private val isConfirmed: Boolean
) : () -> BaseResultCodeResponse {

    override fun invoke(): BaseResultCodeResponse {
        // The fields go into the request in constructor order. A new request object is made on
        // each invoke.
        val request = AndroidSubscriptionRestoreRequest(
            signature,
            iabResponse,
            isConfirmed
        )
        return repository.service.tradeService.requestWithBody(
            HttpMethod.Post,
            "subscription/restore/android",
            AndroidSubscriptionRestoreRequest.serializer(),
            BaseResultCodeResponse.serializer(),
            { request }
        )
    }
}
