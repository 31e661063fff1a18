/*
 * Stores the BoostRequest as QueryBuilder.value, so request() sends it as the JSON body.
 */
package me.dravomex.network

import me.dravomex.network.model.BoostRequest
import network.QueryBuilder

class BoostPokemonBody(private val boostRequest: BoostRequest) : (QueryBuilder) -> Unit {
    override fun invoke(queryBuilder: QueryBuilder) {
        queryBuilder.value = boostRequest
    }
}
