/*
 * The reply to a silhouette request. Every field has a default, so missing keys decode to false or
 * null.
 */
package me.dravomex.showdown.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PokemonSilhouetteImagesResponse(
    val success: Boolean = false,
    val msg: String? = null,
    @SerialName("pokemon_list")
    val images: List<PokemonSilhouetteDefinitionWithUrl>? = null,
)
