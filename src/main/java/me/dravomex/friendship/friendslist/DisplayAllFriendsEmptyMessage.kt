package me.dravomex.friendship.friendslist

/**
 * Visibility condition for the all-friends empty-state message.
 * Shown only when there is no filter query AND the friend list is empty.
 * Distinct from [DisplayFilterResultEmptyScreen], which covers the
 * filtered-to-zero case.
 */
internal object DisplayAllFriendsEmptyMessage : (String?, List<*>?) -> Boolean {
    /**
     * Null and "" both count as no query, and a null list counts the same as an empty one.
     */
    override fun invoke(filterQuery: String?, allFriendships: List<*>?): Boolean =
        filterQuery.isNullOrEmpty() && allFriendships.isNullOrEmpty()
}
