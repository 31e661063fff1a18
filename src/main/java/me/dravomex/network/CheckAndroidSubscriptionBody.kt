/*
 * Places the AndroidSubscriptionCheckRequest in QueryBuilder.value, so request() serializes it as
 * the JSON request body.
 */
package me.dravomex.network

import me.dravomex.network.model.AndroidSubscriptionCheckRequest
import network.QueryBuilder

class CheckAndroidSubscriptionBody(private val request: AndroidSubscriptionCheckRequest) : (QueryBuilder) -> Unit {
    override fun invoke(queryBuilder: QueryBuilder) {
        queryBuilder.value = request
    }
}
