/*
 * Posts a PvP battle record to pvp/history. The class captures every field at construction and
 * builds the request body only when invoked. createPvpHistory fills league, owner ranking and
 * screenshots with null and runs the operation through tradeStore.single.
 */
package me.dravomex.battle

import me.dravomex.network.HttpMethod
import me.dravomex.network.model.PvpHistoryCreateRequest
import me.dravomex.network.model.PvpHistoryCreateResponse
import me.dravomex.network.model.PvpHistoryPokemonItem
import me.dravomex.network.model.PvpLeague
import me.dravomex.network.model.PvpResult
import app.matcher.TradeServiceHolder as BattleRepository
import com.badoo.reaktive.single.Single

class BattleRepositoryCreatePvpHistory(
    private val holder: BattleRepository,
    private val league: PvpLeague?,
    private val opponentUsername: String?,
    private val opponentRanking: Int?,
    private val opponentRating: Int?,
    private val opponentPokemon: List<PvpHistoryPokemonItem>,
    private val matchResult: PvpResult?,
    private val ownerRanking: Int?,
    private val ownerPokemon: List<PvpHistoryPokemonItem>,
    private val screenshots: List<String>?,
) : () -> PvpHistoryCreateResponse {
    override fun invoke(): PvpHistoryCreateResponse {
        // Arguments are positional and must follow PvpHistoryCreateRequest's parameter order.
        // opponentRanking and opponentRating, and likewise the two Pokémon lists, share a type, so
        // swapping either pair still compiles.
        val request = PvpHistoryCreateRequest(
            league,
            opponentUsername,
            opponentRanking,
            opponentRating,
            opponentPokemon,
            matchResult,
            ownerRanking,
            ownerPokemon,
            screenshots.orEmpty(),
        )
        // The body is supplied as a lambda that returns the prepared request; screenshots reach it
        // through orEmpty, so createPvpHistory's null is sent as an empty list.
        return holder.tradeService.requestWithBody(
            HttpMethod.Post,
            "pvp/history",
            PvpHistoryCreateRequest.serializer(),
            PvpHistoryCreateResponse.serializer(),
            { request },
        )
    }
}

/**
 * What the history collector knows of a battle: league, own ranking and screenshots go as null.
 */
fun BattleRepository.createPvpHistory(
    opponentName: String?,
    opponentRank: Int?,
    opponentRating: Int?,
    opponentPokemon: List<PvpHistoryPokemonItem>,
    result: PvpResult?,
    ownerPokemon: List<PvpHistoryPokemonItem>,
): Single<PvpHistoryCreateResponse> = tradeStore.single(
    operation = BattleRepositoryCreatePvpHistory(this, null, opponentName, opponentRank, opponentRating, opponentPokemon, result, null, ownerPokemon, null)
)
