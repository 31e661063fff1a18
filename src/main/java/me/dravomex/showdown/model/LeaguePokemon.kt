/*
 * Pairs a required Int dex with an optional list of Int variants, which is null when omitted.
 */
package me.dravomex.showdown.model

import kotlinx.serialization.Serializable

@Serializable
data class LeaguePokemon(
    val dex: Int,
    val variants: List<Int>? = null,
)
