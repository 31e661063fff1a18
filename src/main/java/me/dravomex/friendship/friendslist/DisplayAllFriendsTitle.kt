package me.dravomex.friendship.friendslist

/**
 * Visibility condition for the all-friends title.  Shown when there is no
 * filter query OR when there are friends to display; hidden only when a
 * query is set and the friend list is empty.
 */
internal object DisplayAllFriendsTitle : (String?, List<*>?) -> Boolean {
    /**
     * With no query and no friends, both this title and the all-friends empty message are shown.
     */
    override fun invoke(filterQuery: String?, allFriendships: List<*>?): Boolean =
        filterQuery.isNullOrEmpty() || !allFriendships.isNullOrEmpty()
}
