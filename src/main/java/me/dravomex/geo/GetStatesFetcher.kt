/*
 * A no-argument function that sends a GET for the states of one country and decodes the body as
 * StateResponse.
 */
package me.dravomex.geo

import location.select.LocationDataSource as GeoRepository
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.StateResponse

class GetStatesFetcher(
    private val repository: GeoRepository,
    private val countryId: Int
) : () -> StateResponse {
    /**
     * The path has the country id appended, so countryId 5 requests "geo/5"; no request builder is
     * supplied.
     */
    override fun invoke(): StateResponse =
        repository.tradeService.requestNoBody(
            method = HttpMethod.Get,
            path = "geo/$countryId",
            bodySerializer = StateResponse.serializer(),
            builder = null
        )
}
