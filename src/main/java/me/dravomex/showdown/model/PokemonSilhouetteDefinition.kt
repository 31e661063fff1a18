/*
 * Identifies a silhouette by dex, optional variant and shiny flag; no property has a default
 * value.
 */
package me.dravomex.showdown.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PokemonSilhouetteDefinition(
    val dex: Int,
    @SerialName("variant")
    val variantId: Int?,
    @SerialName("shiny")
    val isShiny: Boolean,
)
