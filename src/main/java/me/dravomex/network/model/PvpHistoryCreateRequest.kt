/*
 * Request body for recording one PvP match, serialized with snake_case keys, carrying the league,
 * result, both players' rankings and Pokémon lists, and screenshot strings.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No parameter has a default, so callers must pass every value, even null; only screenshots cannot
 * be null, though it may be empty.
 */
@Serializable
data class PvpHistoryCreateRequest(
    @SerialName("league")
    val league: PvpLeague?,
    @SerialName("opponent_username")
    val opponentUsername: String?,
    @SerialName("opponent_ranking")
    val opponentRanking: Int?,
    @SerialName("opponent_rating")
    val opponentRating: Int?,
    @SerialName("opponent_pokemon")
    val opponentPokemon: List<PvpHistoryPokemonItem>?,
    @SerialName("match_result")
    val matchResult: PvpResult?,
    @SerialName("owner_ranking")
    val ownerRanking: Int?,
    @SerialName("owner_pokemon")
    val ownerPokemon: List<PvpHistoryPokemonItem>?,
    @SerialName("screenshots")
    val screenshots: List<String>
)
