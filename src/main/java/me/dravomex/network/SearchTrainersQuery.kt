/*
 * When invoked, it assigns the wrapped SearchTrainersRequest as the value of the QueryBuilder
 * passed in.
 */
package me.dravomex.network

import me.dravomex.network.model.SearchTrainersRequest
import network.QueryBuilder

class SearchTrainersQuery(
    private val request: SearchTrainersRequest
) : (QueryBuilder) -> Unit {

    override fun invoke(query: QueryBuilder) {
        query.value = request
    }

}
