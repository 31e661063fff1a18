/*
 * A request body listing the silhouettes to fetch, serialized under the pokemon_list key.
 */
package me.dravomex.showdown.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PokemonSilhouetteImagesRequest(
    @SerialName("pokemon_list")
    val pokemonList: List<PokemonSilhouetteDefinition>,
)
