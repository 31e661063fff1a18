/*
 * Sets the wrapped SearchClanRequest as the value of the QueryBuilder it is invoked with.
 */
package me.dravomex.network

import me.dravomex.network.model.SearchClanRequest
import network.QueryBuilder

class SearchClansQuery(
    private val request: SearchClanRequest
) : (QueryBuilder) -> Unit {

    override fun invoke(query: QueryBuilder) {
        query.value = request
    }

}
