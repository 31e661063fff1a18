package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One combatant in a PvP matchup.
 */
@Serializable
data class PvpHistoryPokemonItem(
    val dex: Int,
    val cp: Int? = null,
    val variant: Int? = null,
    @SerialName("image_url") val imageUrl: String? = null,
    @SerialName("fast_move") val fastMove: Int? = null,
    @SerialName("charged_moves") val chargedMoves: List<Int>? = null
)
