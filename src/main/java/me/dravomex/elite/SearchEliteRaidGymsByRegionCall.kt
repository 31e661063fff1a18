/*
 * Searches for elite raid gyms within a map region: invoke packs four corner coordinates into a
 * LocationRectangle inside a SearchEliteRaidGymsRequest, POSTs it to the search path and decodes a
 * SearchEliteRaidGymsResponse.
 */
package me.dravomex.elite

import me.dravomex.model.Coordinate
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.LocationRectangle
import me.dravomex.network.model.SearchEliteRaidGymsRequest
import me.dravomex.network.model.SearchEliteRaidGymsResponse
import app.trade3.TradeSession

/**
 * Each corner is copied by name into the rectangle with no reordering or checks, so callers must
 * pass each coordinate as its matching corner.
 */
class SearchEliteRaidGymsByRegionCall(
    private val tradeSession: TradeSession,
    private val bottomLeftCoordinate: Coordinate,
    private val bottomRightCoordinate: Coordinate,
    private val upperLeftCoordinate: Coordinate,
    private val upperRightCoordinate: Coordinate,
) : () -> SearchEliteRaidGymsResponse {
    override fun invoke(): SearchEliteRaidGymsResponse {
        val request = SearchEliteRaidGymsRequest(
            locationRectangle = LocationRectangle(
                bottomLeftCoordinate = bottomLeftCoordinate,
                bottomRightCoordinate = bottomRightCoordinate,
                upperLeftCoordinate = upperLeftCoordinate,
                upperRightCoordinate = upperRightCoordinate,
            )
        )
        // The search is a POST to elite_raids/gym/search, while GetGymCall uses GET on search/
        // with an id.
        return tradeSession.priveZoService.requestWithBody(
            method = HttpMethod.Post,
            path = "elite_raids/gym/search",
            body = SearchEliteRaidGymsRequest.serializer(),
            bodySerializer = SearchEliteRaidGymsResponse.serializer(),
            value = { request },
        )
    }
}
