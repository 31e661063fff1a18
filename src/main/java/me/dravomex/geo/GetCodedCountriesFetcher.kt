/*
 * A no-argument function that sends a GET to the promoted-users country-codes path and decodes the
 * body as CountryResponse.
 */
package me.dravomex.geo

import location.select.LocationDataSource as GeoRepository
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.CountryResponse

class GetCodedCountriesFetcher(
    private val repository: GeoRepository
) : () -> CountryResponse {
    /**
     * Coded mode in CountrySelectorViewModel uses this result in place of the plain geo list.
     */
    override fun invoke(): CountryResponse =
        repository.tradeService.requestNoBody(
            method = HttpMethod.Get,
            path = "promoted_users/country_codes",
            bodySerializer = CountryResponse.serializer(),
            builder = null
        )
}
