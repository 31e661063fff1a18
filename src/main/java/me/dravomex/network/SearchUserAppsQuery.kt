/*
 * Sets the held SearchUserAppsRequest as the QueryBuilder's value each time it is invoked.
 */
package me.dravomex.network

import me.dravomex.network.model.SearchUserAppsRequest
import network.QueryBuilder

class SearchUserAppsQuery(
    private val request: SearchUserAppsRequest
) : (QueryBuilder) -> Unit {

    override fun invoke(query: QueryBuilder) {
        query.value = request
    }

}
