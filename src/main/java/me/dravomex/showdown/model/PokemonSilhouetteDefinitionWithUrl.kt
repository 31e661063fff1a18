/*
 * Pairs a silhouette's dex, variant and shiny flag with an image URL; only dex lacks a default
 * value.
 */
package me.dravomex.showdown.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PokemonSilhouetteDefinitionWithUrl(
    val dex: Int,
    @SerialName("variant")
    val variantId: Int? = null,
    @SerialName("shiny")
    val isShiny: Boolean = false,
    @SerialName("image_url")
    val imageUrl: String? = null
)
