/*
 * Maps tracker and plan types from the network model onto their analytics counterparts.
 */
package app.friendship

import kotlin.NoWhenBranchMatchedException
import me.dravomex.friendship.FriendshipAnalytics.FriendshipTrackerAnalyticsFriendshipType
import me.dravomex.friendship.FriendshipAnalytics.FriendshipTrackerAnalyticsPlanType
import me.dravomex.network.model.FriendshipTrackerPlanType
import me.dravomex.network.model.FriendshipTrackerType

/**
 * Only Personal maps to Personal; every other tracker type becomes Collaborative.
 */
fun FriendshipTrackerType.toAnalyticsPlanType(): FriendshipTrackerAnalyticsPlanType =
    if (this == FriendshipTrackerType.Personal) {
        FriendshipTrackerAnalyticsPlanType.Personal
    } else {
        FriendshipTrackerAnalyticsPlanType.Collaborative
    }

/**
 * Matches by ordinal, so the mapping depends on the declaration order of
 * FriendshipTrackerPlanType. Ordinal 0 gives Great and 3 gives Lucky, and any ordinal above 3
 * throws NoWhenBranchMatchedException.
 */
fun FriendshipTrackerPlanType.toAnalyticsFriendshipType(): FriendshipTrackerAnalyticsFriendshipType = when (ordinal) {
    0 -> FriendshipTrackerAnalyticsFriendshipType.Great
    1 -> FriendshipTrackerAnalyticsFriendshipType.Ultra
    2 -> FriendshipTrackerAnalyticsFriendshipType.Best
    3 -> FriendshipTrackerAnalyticsFriendshipType.Lucky
    else -> throw NoWhenBranchMatchedException()
}
