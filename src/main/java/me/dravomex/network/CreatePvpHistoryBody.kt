/*
 * Places the PvpHistoryCreateRequest in QueryBuilder.value, which request() then encodes as the
 * JSON body.
 */
package me.dravomex.network

import me.dravomex.network.model.PvpHistoryCreateRequest
import network.QueryBuilder

class CreatePvpHistoryBody(private val request: PvpHistoryCreateRequest) : (QueryBuilder) -> Unit {
    override fun invoke(queryBuilder: QueryBuilder) {
        queryBuilder.value = request
    }
}
