/*
 * Writes trade-request search filters into a QueryBuilder as separate keys rather than one value
 * object. Several keys differ from the property names, for example pokemonId goes under "dex" and
 * caughtDateBefore under "caught_time_before". Nullable filters are passed to the builder as they
 * are.
 */
package me.dravomex.network

import network.QueryBuilder

class SearchTradeRequestsFilterQuery(
    private val countryId: Int?,
    private val stateId: Int?,
    private val cityId: Int?,
    private val pokemonId: Int?,
    private val variantId: Int?,
    private val eventId: Int?,
    private val level: Double?,
    private val fastMoveId: Int?,
    private val chargedMoveId: Int?,
    private val caughtDateBefore: String?,
    private val shiny: Boolean?,
    private val owned: Boolean,
) : (QueryBuilder) -> Unit {

    override fun invoke(query: QueryBuilder) {
        query["country_id"] = countryId
        query["state"] = stateId
        query["city"] = cityId
        query["dex"] = pokemonId
        query["variant"] = variantId
        query["event"] = eventId
        query["level"] = level
        query["fast_move"] = fastMoveId
        query["charged_move"] = chargedMoveId
        query["caught_time_before"] = caughtDateBefore
        // A null shiny is written as false, so this key gets a Boolean even when the caller leaves
        // it unset.
        query["shiny"] = shiny ?: false
        query["owned"] = owned
    }

}
