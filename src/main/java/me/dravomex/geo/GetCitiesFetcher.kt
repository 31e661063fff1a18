/*
 * A no-argument function that sends a GET for the cities of one country and state and returns the
 * body decoded as CityResponse.
 */
package me.dravomex.geo

import location.select.LocationDataSource as GeoRepository
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.CityResponse

class GetCitiesFetcher(
    private val repository: GeoRepository,
    private val countryId: Int,
    private val stateId: Int
) : () -> CityResponse {
    /**
     * The path joins both ids, so countryId 5 and stateId 12 request "geo/5/12"; no request
     * builder is supplied.
     */
    override fun invoke(): CityResponse =
        repository.tradeService.requestNoBody(
            method = HttpMethod.Get,
            path = "geo/$countryId/$stateId",
            bodySerializer = CityResponse.serializer(),
            builder = null
        )
}
