/*
 * Holds an optional OfferPokemonRequest and, once applied to a QueryBuilder, stores it in the
 * builder's value, even when it is null.
 */
package me.dravomex.network

import me.dravomex.network.model.OfferPokemonRequest
import kotlin.jvm.internal.Lambda
import network.QueryBuilder

// Request body for PriveZoService.offerPokemon.
internal class PriveZoServiceOfferPokemon1(
  private val `$request`: OfferPokemonRequest?,
) : Lambda<Unit>(1), (QueryBuilder) -> Unit {
  override fun invoke(value: QueryBuilder) {
    value.value = `$request`
  }
}
