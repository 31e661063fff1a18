/*
 * Stores the ExtractTrainerCodeRequest as QueryBuilder.value, so extractTrainerCode posts it as
 * the JSON body.
 */
package me.dravomex.network

import me.dravomex.network.model.ExtractTrainerCodeRequest
import network.QueryBuilder

class ExtractTrainerCodeBody(private val request: ExtractTrainerCodeRequest) : (QueryBuilder) -> Unit {
    override fun invoke(queryBuilder: QueryBuilder) {
        queryBuilder.value = request
    }
}
