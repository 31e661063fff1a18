/*
 * Searches clans within an area given by four corner coordinates, packed into a LocationRectangle
 * inside a SearchClanRequest for the service's searchClans. ClanRepository.searchClansByRegion
 * runs it inside a Single on each subscription.
 */
package me.dravomex.clan

import me.dravomex.model.Coordinate
import me.dravomex.network.model.LocationRectangle
import me.dravomex.network.model.SearchClanRequest
import me.dravomex.network.model.SearchClanResponse

class SearchClansByRegionCall(
    private val repository: ClanRepository,
    private val bottomLeftCoordinate: Coordinate,
    private val bottomRightCoordinate: Coordinate,
    private val upperLeftCoordinate: Coordinate,
    private val upperRightCoordinate: Coordinate
) : () -> SearchClanResponse {
    override fun invoke(): SearchClanResponse {
        // Only locationRectangle is passed and no name, the reverse of SearchClansByNameCall. The
        // four corners go through exactly as given, with nothing here checking their order or that
        // they form a rectangle.
        return repository.service.searchClans(
            SearchClanRequest(
                locationRectangle = LocationRectangle(
                    bottomLeftCoordinate = bottomLeftCoordinate,
                    bottomRightCoordinate = bottomRightCoordinate,
                    upperLeftCoordinate = upperLeftCoordinate,
                    upperRightCoordinate = upperRightCoordinate
                )
            )
        )
    }
}
