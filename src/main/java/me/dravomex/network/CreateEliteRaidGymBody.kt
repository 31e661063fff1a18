package me.dravomex.network

import me.dravomex.network.model.CreateGymRequest
import network.QueryBuilder

/**
 * The gym request is the body and needs its serializer passed to request.
 */
class CreateEliteRaidGymBody(private val request: CreateGymRequest) : (QueryBuilder<Any?>) -> Unit {
    override fun invoke(queryBuilder: QueryBuilder<Any?>) {
        queryBuilder.value = request
    }
}
