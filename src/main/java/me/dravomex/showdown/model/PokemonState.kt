/*
 * Holds one Pokémon's battle state as a kotlinx-serializable record, mapping snake_case JSON keys
 * to camelCase properties; only dex is required.
 */
package me.dravomex.showdown.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property except dex has a default, so JSON lacking those keys still decodes, filling in
 * null or false.
 */
@Serializable
data class PokemonState(
    val dex: Int,
    val cp: Int? = null,
    @SerialName("variant")
    val variantId: Int? = null,
    @SerialName("max_hp")
    val maxHealth: Int? = null,
    @SerialName("current_hp")
    val currentHealth: Int? = null,
    @SerialName("current_energy")
    val currentEnergy: Int? = null,
    @SerialName("fast_move")
    val fastMove: Int? = null,
    @SerialName("charged_move")
    val chargedMove: Int? = null,
    @SerialName("charged_move_2")
    val chargedMove2: Int? = null,
    @SerialName("shadow")
    val isShadow: Boolean = false,
    @SerialName("shiny")
    val isShiny: Boolean = false
)
