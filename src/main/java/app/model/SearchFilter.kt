/*
 * Holds the optional criteria of a search. Every field defaults to null, so a filter built with no
 * arguments sets no criterion, and copy() changes single criteria.
 */
package app.model

import me.dravomex.metadata.MoveItem
import me.dravomex.metadata.PokemonEvent
import me.dravomex.metadata.PokemonVariant
import me.dravomex.network.model.LocationItem

data class SearchFilter(
    val country: LocationItem? = null,
    val state: LocationItem? = null,
    val city: LocationItem? = null,
    val pokemon: PokemonItem? = null,
    val variant: PokemonVariant? = null,
    val event: PokemonEvent? = null,
    val level: Double? = null,
    val fastMove: MoveItem? = null,
    val chargedMove: MoveItem? = null,
    val caughtDateBefore: String? = null,
    val shiny: Boolean? = null,
)
