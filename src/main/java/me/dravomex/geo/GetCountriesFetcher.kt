/*
 * A no-argument function that sends a GET to the geo root and returns the full country list as
 * CountryResponse.
 */
package me.dravomex.geo

import location.select.LocationDataSource as GeoRepository
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.CountryResponse

class GetCountriesFetcher(
    private val repository: GeoRepository
) : () -> CountryResponse {
    /**
     * Default mode in CountrySelectorViewModel runs this through the repository operation.
     */
    override fun invoke(): CountryResponse =
        repository.tradeService.requestNoBody(
            method = HttpMethod.Get,
            path = "geo",
            bodySerializer = CountryResponse.serializer(),
            builder = null
        )
}
