package me.dravomex.friendship.friendslist

import me.dravomex.network.model.FriendshipTrackerInfo

/**
 * Filter used to match a friendship tracker against a search query.
 * A null query leaves the list unchanged; trackers without a user name never match.
 */
internal object FilteredFriendshipTrackers :
    (List<FriendshipTrackerInfo>?, String?) -> List<FriendshipTrackerInfo>? {
    override fun invoke(
        trackers: List<FriendshipTrackerInfo>?,
        query: String?,
    ): List<FriendshipTrackerInfo>? {
        // A null trackers list stays null whatever the query.
        if (query == null) return trackers
        val lowercaseQuery = query.lowercase()
        // The match uses user.username and ignores case. A "" query keeps every tracker whose user
        // has a username.
        return trackers?.filter {
            it.user?.username?.lowercase()?.contains(lowercaseQuery) == true
        }
    }
}
