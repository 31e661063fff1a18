/*
 * Decodes a scheduled-pokemon reply and exposes its status through Result. Every field has a
 * default, so a reply without the success key reads as failed, and missing msg or pokemon_list
 * keys become null.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ScheduledPokemonResponse(
    @SerialName("success") override val isSuccess: Boolean = false,
    @SerialName("msg") val message: String? = null,
    @SerialName("pokemon_list") val pokemonList: List<ScheduledPokemonItem>? = null,
) : Result
