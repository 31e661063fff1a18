/*
 * Query builder block that only sets the UpdateUserRankRequest as the QueryBuilder's value.
 */
package me.dravomex.network

import me.dravomex.network.model.UpdateUserRankRequest
import network.QueryBuilder

class UpdateUserRankQuery(
    private val request: UpdateUserRankRequest
) : (QueryBuilder) -> Unit {

    override fun invoke(builder: QueryBuilder) {
        builder.value = request
    }

}
