/*
 * Reports whether any saved filter is set. It checks the preference store for any key in a fixed
 * list and tests only whether the key is present, not its value.
 */
package filter.ui

import app.store.PreferenceStore
import me.dravomex.metadata.PokemonDefinitions

class ActiveFilterChecker(
    val filters: PreferenceStore,
    val pokemonDefinitions: PokemonDefinitions
) {
    /**
     * Stops at the first stored key it finds, so an empty store gives false.
     */
    fun hasActiveFilters(): Boolean {
        return filterKeys.any { filters.contains(it) }
    }

    companion object {
        // Stored keys whose presence means a filter is set
        private val filterKeys = arrayOf(
            "country_id",
            "state_id",
            "city_id",
            "pokemon_dex",
            "variant_id",
            "event_id",
            "level",
            "fast_move_id",
            "charged_move_id",
            "caught_date_before",
            "shiny"
        )
    }
}
