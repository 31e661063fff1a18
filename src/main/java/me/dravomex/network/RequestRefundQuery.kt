/*
 * Sets the wrapped RequestRefundRequest as the value of the QueryBuilder passed in on invocation.
 */
package me.dravomex.network

import me.dravomex.network.model.RequestRefundRequest
import network.QueryBuilder

class RequestRefundQuery(
    private val request: RequestRefundRequest
) : (QueryBuilder) -> Unit {
    override fun invoke(query: QueryBuilder) {
        query.value = request
    }
}
