/*
 * Assigns the AndroidSubscriptionRestoreRequest it holds as the QueryBuilder's value whenever this
 * function object is invoked.
 */
package me.dravomex.network

import me.dravomex.network.model.AndroidSubscriptionRestoreRequest
import network.QueryBuilder

class RestoreAndroidSubscriptionQuery(
    private val request: AndroidSubscriptionRestoreRequest
) : (QueryBuilder) -> Unit {
    override fun invoke(query: QueryBuilder) {
        query.value = request
    }
}
