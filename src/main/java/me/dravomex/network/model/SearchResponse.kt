/*
 * Decodes a search reply into a success flag, message and list of published pokemon.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * isSuccess reads false when the success key is absent.
 */
@Serializable
data class SearchResponse(
    @SerialName("success") override val isSuccess: Boolean = false,
    @SerialName("msg") val message: String? = null,
    @SerialName("pokemons") val pokemons: List<PublishedPokemonItem>? = null,
) : Result
