/*
 * Hands its UserBlockRequest to a QueryBuilder by assigning it as the builder's value.
 */
package me.dravomex.network

import me.dravomex.network.model.UserBlockRequest
import network.QueryBuilder

class SetUserBlockedQuery(
    private val request: UserBlockRequest
) : (QueryBuilder) -> Unit {

    override fun invoke(query: QueryBuilder) {
        query.value = request
    }

}
