package app.friendship

import me.dravomex.friendship.FriendshipAnalytics.FriendshipTrackerAnalyticsFriendshipType
import me.dravomex.friendship.FriendshipAnalytics.FriendshipTrackerAnalyticsPlanType
import me.dravomex.network.model.FriendshipTrackerPlanType
import me.dravomex.network.model.FriendshipTrackerType

/** The analytics names of a tracker's type and plan (FriendshipTypeMapper.kt's mappings), as an object. */
object FriendshipTypeMapper {
    fun toPlanType(type: FriendshipTrackerType): FriendshipTrackerAnalyticsPlanType = type.toAnalyticsPlanType()

    fun toFriendshipType(type: FriendshipTrackerPlanType): FriendshipTrackerAnalyticsFriendshipType = type.toAnalyticsFriendshipType()
}
