/*
 * Loads two independent lists of trade requests through the network request manager, both using
 * one search filter rebuilt at construction from stored filter values. Each list has its own
 * observable Resource, starting empty, and its own subscription. A reload disposes that list's
 * previous subscription before starting a new load, so only the latest request feeds the
 * observable. The two loads differ only in the boolean passed to SearchTradeRequestsLambda.
 */
package search

import com.badoo.reaktive.disposable.Disposable
import app.model.PokemonItem
import app.model.SearchFilter
import app.resource.Resource
import app.state.AtomicObservableValue
import app.state.ObservableValue
import filter.ui.ActiveFilterChecker
import me.dravomex.extensions.updateBy
import me.dravomex.metadata.PokemonEvent
import me.dravomex.metadata.PokemonVariant
import me.dravomex.network.model.LocationItem
import me.dravomex.network.model.SearchResponse
import me.dravomex.publish.search.SearchTradeRequestsLambda

class TradeRequestSearcher(
    filterChecker: ActiveFilterChecker,
    val services: SearchServices,
) {
    /**
     * Results of the load made with the flag true; it is written only through updateBy in
     * reloadFirstRequests.
     */
    val firstRequests: ObservableValue<Resource<SearchResponse>> =
        AtomicObservableValue<Resource<SearchResponse>>(Resource.ResourceEmpty)
    val secondRequests: ObservableValue<Resource<SearchResponse>> =
        AtomicObservableValue<Resource<SearchResponse>>(Resource.ResourceEmpty)

    /**
     * This is the running load of the first list, kept so the next reload can cancel it; it stays
     * null until the first reload.
     */
    var firstSubscription: Disposable? = null
    var secondSubscription: Disposable? = null

    // Filter restored from the stored filter values, or null when no filter is active
    var filter: SearchFilter? = if (filterChecker.hasActiveFilters() && filterChecker.hasActiveFilters()) {
        // Each location, pokemon, variant and event entry is built only when both its id and its
        // name are stored. If either is missing the field is null; for example, country_id 5 with
        // no country_name gives country null.
        SearchFilter(
            country = filterChecker.filters.getIntOrNull("country_id").let { id ->
                val name = filterChecker.filters.getStringOrNull("country_name")
                if (id != null && name != null) {
                    LocationItem(
                        id,
                        name,
                    )
                } else {
                    null
                }
            },
            state = filterChecker.filters.getIntOrNull("state_id").let { id ->
                val name = filterChecker.filters.getStringOrNull("state_name")
                if (id != null && name != null) {
                    LocationItem(
                        id,
                        name,
                    )
                } else {
                    null
                }
            },
            city = filterChecker.filters.getIntOrNull("city_id").let { id ->
                val name = filterChecker.filters.getStringOrNull("city_name")
                if (id != null && name != null) {
                    LocationItem(
                        id,
                        name,
                    )
                } else {
                    null
                }
            },
            pokemon = filterChecker.filters.getIntOrNull("pokemon_dex").let { id ->
                val name = filterChecker.filters.getStringOrNull("pokemon_name")
                if (id != null && name != null) {
                    PokemonItem(
                        id,
                        name,
                    )
                } else {
                    null
                }
            },
            variant = filterChecker.filters.getIntOrNull("variant_id").let { id ->
                val name = filterChecker.filters.getStringOrNull("variant_name")
                if (id != null && name != null) {
                    // The third variant argument is always null when a variant is restored from
                    // stored values.
                    PokemonVariant(
                        id,
                        name,
                        null,
                    )
                } else {
                    null
                }
            },
            event = filterChecker.filters.getIntOrNull("event_id").let { id ->
                val name = filterChecker.filters.getStringOrNull("event_name")
                if (id != null && name != null) {
                    PokemonEvent(
                        id,
                        name,
                    )
                } else {
                    null
                }
            },
            level = filterChecker.filters.getFloatOrNull("level")?.toDouble(),
            fastMove = filterChecker.filters.getIntOrNull("fast_move_id")?.let(
                filterChecker.pokemonDefinitions::getFastMove,
            ),
            chargedMove = filterChecker.filters.getIntOrNull("charged_move_id")?.let(
                filterChecker.pokemonDefinitions::getChargedMove,
            ),
            caughtDateBefore = filterChecker.filters.getStringOrNull("caught_date_before"),
            shiny = filterChecker.filters.getBoolean("shiny", false),
        )
    } else {
        // Without an active filter, null is what both reload methods pass to the search lambda
        // until filter is reassigned.
        null
    }

    /**
     * Disposing first stops an older, slower load from overwriting newer results; on the first
     * call the subscription is null and nothing is disposed.
     */
    fun reloadFirstRequests() {
        firstSubscription?.dispose()
        // filter is read at call time, so assigning a new filter takes effect on the next reload.
        firstSubscription = firstRequests.updateBy(
            services.searchRepository.operation(
                loadBy = SearchTradeRequestsLambda(
                    filter,
                    services,
                    true,
                ),
            ),
        )
    }

    /**
     * This mirrors reloadFirstRequests for the second list, passing false to the lambda, and it
     * can run independently of the first.
     */
    fun reloadSecondRequests() {
        secondSubscription?.dispose()
        secondSubscription = secondRequests.updateBy(
            services.searchRepository.operation(
                loadBy = SearchTradeRequestsLambda(
                    filter,
                    services,
                    false,
                ),
            ),
        )
    }
}
