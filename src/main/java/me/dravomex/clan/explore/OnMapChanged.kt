package me.dravomex.clan.explore

import me.dravomex.extensions.singleSubscribeComputation
import me.dravomex.model.Coordinate

/**
 * Region search over the visible map's four corners. The order is bottom-left, bottom-right,
 * upper-left, upper-right.
 */
class OnMapChanged(
    private val model: ExploreClansViewModel,
    private val bottomLeftCoordinate: Coordinate,
    private val bottomRightCoordinate: Coordinate,
    private val upperLeftCoordinate: Coordinate,
    private val upperRightCoordinate: Coordinate
) : (Long) -> Any {

    /**
     * The Long argument is ignored. The search depends only on the corners captured at
     * construction.
     */
    override fun invoke(it: Long): Any {

        return (
            model.clanManager.repository.searchClansByRegion(
                bottomLeftCoordinate,
                bottomRightCoordinate,
                upperLeftCoordinate,
                upperRightCoordinate
            )
        ).singleSubscribeComputation()
    }
}
