/*
 * Carries one player's battle state, decoded from JSON with snake_case keys mapped to the Kotlin
 * properties.
 */
package me.dravomex.showdown.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only user_id is required; any other key left out decodes to null.
 */
@Serializable
data class PlayerState(
    @SerialName("user_id")
    val userId: Int,
    @SerialName("current_pokemon_id")
    val currentPokemonIndex: Int? = null,
    val state: PlayerGameState? = null,
    @SerialName("shield_count")
    val shieldCount: Int? = null,
    @SerialName("alive_count")
    val aliveCount: Int? = null,
    @SerialName("switch_pokemon_cd")
    val switchPokemonCoolDownEndTurn: Int? = null,
    @SerialName("pokemon_list")
    val pokemonStates: List<PokemonState>? = null,
)
