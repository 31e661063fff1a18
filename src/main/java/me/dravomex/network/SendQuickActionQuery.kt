/*
 * Sets the wrapped QuickActionRequest as the value of the QueryBuilder it receives.
 */
package me.dravomex.network

import me.dravomex.network.model.QuickActionRequest
import network.QueryBuilder

class SendQuickActionQuery(
    private val request: QuickActionRequest
) : (QueryBuilder) -> Unit {
    override fun invoke(query: QueryBuilder) {
        query.value = request
    }
}
