/*
 * One dex entry's localized name, with optional variant and event lists that default to null.
 */
package me.dravomex.metadata

import kotlinx.serialization.Serializable

@Serializable
data class PokemonDefinition(
  val dex: Int,
  val name: LocalizedResource,
  val variants: List<PokemonVariant>? = null,
  val events: List<PokemonEvent>? = null
)
