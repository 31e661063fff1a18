/*
 * Holds a non-null PokemonSilhouetteImagesRequest and assigns it to the QueryBuilder's value each
 * time it is invoked; nothing else on the builder is set.
 */
package me.dravomex.network

import me.dravomex.showdown.model.PokemonSilhouetteImagesRequest
import kotlin.jvm.internal.Lambda
import network.QueryBuilder

// Request body for PriveZoService.getPokemonSilhouetteImages.
internal class PriveZoServiceGetPokemonSilhouetteImages1(
  private val `$request`: PokemonSilhouetteImagesRequest,
) : Lambda<Unit>(1), (QueryBuilder) -> Unit {
  override fun invoke(value: QueryBuilder) {
    value.value = `$request`
  }
}
