/*
 * Holds one decoded PvP match record, pairing the owner's ranking and Pokemon list with the
 * opponent's identity, ranking, rating and Pokemon list.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id is required; every other field defaults to null, so decoding still succeeds when the
 * server omits any of them.
 */
@Serializable
data class PvpHistoryItem(
    val id: Long,
    @SerialName("owner_ranking") val ownerRanking: Int? = null,
    @SerialName("owner_pokemon") val ownerPokemon: List<PvpHistoryPokemonItem>? = null,
    @SerialName("opponent_username") val opponentUsername: String? = null,
    @SerialName("opponent_id") val opponentId: Int? = null,
    @SerialName("opponent_ranking") val opponentRanking: Int? = null,
    @SerialName("opponent_rating") val opponentRating: Int? = null,
    @SerialName("opponent_pokemon") val opponentPokemon: List<PvpHistoryPokemonItem>? = null,
    @SerialName("create_date") val createDate: Double? = null,
    @SerialName("match_result") val matchResult: PvpResult? = null,
    @SerialName("match_league") val matchLeague: PvpLeague? = null
)
