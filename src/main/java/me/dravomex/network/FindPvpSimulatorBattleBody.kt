/*
 * Puts the FindPvpSimulatorBattleRequest from the showdown model into QueryBuilder.value, which
 * request() encodes as the JSON body.
 */
package me.dravomex.network

import me.dravomex.showdown.model.FindPvpSimulatorBattleRequest
import network.QueryBuilder

class FindPvpSimulatorBattleBody(private val request: FindPvpSimulatorBattleRequest) : (QueryBuilder) -> Unit {
    override fun invoke(queryBuilder: QueryBuilder) {
        queryBuilder.value = request
    }
}
