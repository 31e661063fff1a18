/*
 * Asks the matchmaker for a simulator battle. Each invocation builds a request from the stored
 * league and source, POSTs it to matchmaker/find, and returns the decoded response.
 */
package me.dravomex.showdown

import me.dravomex.network.HttpMethod
import me.dravomex.showdown.model.FindPvpSimulatorBattleRequest
import me.dravomex.showdown.model.FindPvpSimulatorBattleResponse
import me.dravomex.showdown.model.ShowdownBattleSource
import repository.PvpShowdownRepository

class FindPvpSimulatorBattleCall(
    private val repository: PvpShowdownRepository,
    private val league: Int,
    private val source: ShowdownBattleSource,
) : () -> FindPvpSimulatorBattleResponse {
    override fun invoke(): FindPvpSimulatorBattleResponse {
        val request = FindPvpSimulatorBattleRequest(
            league = league,
            source = source,
        )
        // The request is built before the call and handed over through a lambda that returns it.
        // The two serializers encode the request and decode the response.
        return repository.priveZoService
            .requestWithBody(
                HttpMethod.Post,
                "matchmaker/find",
                FindPvpSimulatorBattleRequest.serializer(),
                FindPvpSimulatorBattleResponse.serializer(),
            ) { request }
    }
}
