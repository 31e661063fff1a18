/*
 * Stores the CreateBrideNorRequest as QueryBuilder.value, so createBrideNor sends it as the JSON
 * body.
 */
package me.dravomex.network

import me.dravomex.network.model.CreateBrideNorRequest
import network.QueryBuilder

class CreateBrideNorBody(private val request: CreateBrideNorRequest) : (QueryBuilder) -> Unit {
    override fun invoke(queryBuilder: QueryBuilder) {
        queryBuilder.value = request
    }
}
