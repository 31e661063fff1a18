/*
 * Turns the map-change timer tick into a region search over the four visible corners.
 */
package me.dravomex.clan.explore

import com.badoo.reaktive.single.Single
import me.dravomex.extensions.singleSubscribeComputation
import me.dravomex.network.model.SearchClanResponse
import me.dravomex.model.Coordinate

class OnMapChanged(
    private val model: ExploreClansViewModel,
    private val bottomLeftCoordinate: Coordinate,
    private val bottomRightCoordinate: Coordinate,
    private val upperLeftCoordinate: Coordinate,
    private val upperRightCoordinate: Coordinate
) : (Long) -> Single<SearchClanResponse> {

    /**
     * The timer value is ignored. The corners keep the model's order, so nearLeft becomes
     * bottom-left and farRight becomes upper-right.
     */
    override fun invoke(it: Long): Single<SearchClanResponse> {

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
