/*
 * Provides a shared empty SuggestedPokemon list for use as a default.
 */
package app.navigation.raid

import me.dravomex.network.model.SuggestedPokemon

object SuggestedPokemonDefaults {

    val emptySuggestions = emptyList<SuggestedPokemon>()
}
