/*
 * Writes only the "owned" flag into a QueryBuilder, without any other filter keys.
 */
package me.dravomex.network

import network.QueryBuilder

class SearchTradeRequestsOwnedQuery(
    private val owned: Boolean,
) : (QueryBuilder) -> Unit {

    override fun invoke(query: QueryBuilder) {
        query["owned"] = owned
    }

}
