/*
 * Stores the CreatePvpRoomRequest as QueryBuilder.value, so request() serializes it into the JSON
 * request body.
 */
package me.dravomex.network

import me.dravomex.network.model.CreatePvpRoomRequest
import network.QueryBuilder

class CreatePvpRoomBody(private val request: CreatePvpRoomRequest) : (QueryBuilder) -> Unit {
    override fun invoke(queryBuilder: QueryBuilder) {
        queryBuilder.value = request
    }
}
