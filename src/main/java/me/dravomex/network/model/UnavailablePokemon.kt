/*
 * Serializable pair of a dex number and an optional variant.
 */
package me.dravomex.network.model

import kotlinx.serialization.Serializable

@Serializable
data class UnavailablePokemon(
    val dex: Int,
    val variant: Int? = null
)
