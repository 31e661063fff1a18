/*
 * Invoking it stores the held SearchEliteRaidGymsRequest as the value of the supplied
 * QueryBuilder.
 */
package me.dravomex.network

import me.dravomex.network.model.SearchEliteRaidGymsRequest
import network.QueryBuilder

class SearchEliteRaidGymsQuery(
    private val request: SearchEliteRaidGymsRequest
) : (QueryBuilder) -> Unit {
    override fun invoke(query: QueryBuilder) {
        query.value = request
    }
}
