/*
 * Places the held AndroidIabRequest into the value of the QueryBuilder it is invoked with.
 */
package me.dravomex.network

import me.dravomex.network.model.AndroidIabRequest
import network.QueryBuilder

class SendAndroidSubscriptionResponseQuery(
    private val request: AndroidIabRequest
) : (QueryBuilder) -> Unit {
    override fun invoke(query: QueryBuilder) {
        query.value = request
    }
}
