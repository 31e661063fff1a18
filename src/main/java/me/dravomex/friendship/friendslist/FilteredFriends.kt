package me.dravomex.friendship.friendslist

import me.dravomex.network.model.FriendInfo

/**
 * Filter used to match a friend against a search query.
 * A null query leaves the list unchanged; friends without a username never match.
 */
internal object FilteredFriends : (List<FriendInfo>?, String?) -> List<FriendInfo>? {
    /**
     * A null friends list stays null whatever the query.
     */
    override fun invoke(friends: List<FriendInfo>?, query: String?): List<FriendInfo>? {
        if (query == null) return friends
        val lowercaseQuery = query.lowercase()
        // The match is case-insensitive: "Ash" matches "ashley". A "" query keeps every friend who
        // has a username.
        return friends?.filter {
            it.username?.lowercase()?.contains(lowercaseQuery) == true
        }
    }
}
