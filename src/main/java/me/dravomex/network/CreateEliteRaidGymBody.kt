/*
 * Stores a CreateGymRequest as QueryBuilder.value, so request() serializes it as the JSON request
 * body.
 */
package me.dravomex.network

import me.dravomex.network.model.CreateGymRequest
import network.QueryBuilder

class CreateEliteRaidGymBody(private val request: CreateGymRequest) : (QueryBuilder) -> Unit {
    override fun invoke(queryBuilder: QueryBuilder) {
        queryBuilder.value = request
    }
}
