package me.dravomex.network

import me.dravomex.network.model.AndroidSubscriptionCheckRequest
import network.QueryBuilder

/**
 * The request becomes the body and needs a matching serializer to be sent.
 */
class CheckAndroidSubscriptionBody(private val request: AndroidSubscriptionCheckRequest) : (QueryBuilder<Any?>) -> Unit {
    override fun invoke(queryBuilder: QueryBuilder<Any?>) {
        queryBuilder.value = request
    }
}
