/*
 * Puts the CreateClanRequest into QueryBuilder.value, which request() encodes as the JSON body.
 */
package me.dravomex.network

import me.dravomex.network.model.CreateClanRequest
import network.QueryBuilder

class CreateClanBody(private val request: CreateClanRequest) : (QueryBuilder) -> Unit {
    override fun invoke(queryBuilder: QueryBuilder) {
        queryBuilder.value = request
    }
}
