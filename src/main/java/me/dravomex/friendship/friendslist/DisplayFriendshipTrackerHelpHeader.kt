package me.dravomex.friendship.friendslist

/**
 * Visibility condition for the friendship-tracker help header.  Shown
 * when [hasPersonalTracker] is true AND [filterQuery] is not null.
 */
internal object DisplayFriendshipTrackerHelpHeader : (Boolean, String?) -> Boolean {
    /**
     * An empty string still counts as a query here, so "" shows the header.
     */
    override fun invoke(hasPersonalTracker: Boolean, filterQuery: String?): Boolean =
        hasPersonalTracker && filterQuery != null
}
