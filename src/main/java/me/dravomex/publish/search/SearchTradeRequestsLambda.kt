/*
 * Runs one trade-request search as a no-argument function that returns a SearchResponse, so the
 * search can be handed around and invoked later. Without a filter, only the pokemonStorage mode is
 * sent. With a filter, each criterion is passed as its id or raw value.
 */
package me.dravomex.publish.search

import app.model.SearchFilter
import me.dravomex.network.model.SearchResponse
import search.SearchServices

class SearchTradeRequestsLambda (
    private val filter: SearchFilter?,
    private val services: SearchServices,
    private val pokemonStorage: Boolean
): (() -> SearchResponse) {

    override fun invoke(): SearchResponse =
        if (filter == null) {
            services.priveZoService.searchTradeRequests(pokemonStorage)
        } else {
            // Unset criteria become null through safe calls. For example, a filter with only a
            // city sends null for country and state and that city's id.
            services.priveZoService.searchTradeRequests(
                filter.country?.id,
                filter.state?.id,
                filter.city?.id,
                filter.pokemon?.dex,
                filter.variant?.id,
                filter.event?.id,
                filter.level,
                filter.fastMove?.id,
                filter.chargedMove?.id,
                filter.caughtDateBefore,
                filter.shiny,
                pokemonStorage
            )
        }
}
