package me.dravomex.friendship.friendslist

/**
 * Visibility condition for the filter-empty screen.
 *
 * Behaviour:
 * - Returns `false` while [filterQuery] is null/empty/whitespace.
 * - Returns `true` once the query contains any non-whitespace character
 *   AND all four lists are null or empty.
 */
internal object DisplayFilterResultEmptyScreen :
    (String?, List<*>?, List<*>?, List<*>?, List<*>?) -> Boolean {
    /**
     * The query is tested with isNullOrBlank, so "  " keeps this screen hidden even if every list
     * is empty. Each list counts as empty when null or empty.
     */
    override fun invoke(
        filterQuery: String?,
        userFriendships: List<*>?,
        trackerFriendships: List<*>?,
        pendingRequests: List<*>?,
        waitingForYourReply: List<*>?,
    ): Boolean =
        !filterQuery.isNullOrBlank() &&
            userFriendships.isNullOrEmpty() &&
            trackerFriendships.isNullOrEmpty() &&
            pendingRequests.isNullOrEmpty() &&
            waitingForYourReply.isNullOrEmpty()
}
