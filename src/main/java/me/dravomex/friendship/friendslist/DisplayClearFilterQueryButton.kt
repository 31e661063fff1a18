package me.dravomex.friendship.friendslist

/**
 * Visibility condition for the clear-filter button: shown as long as the
 * filter query is not empty, hidden once it is null or empty.
 */
internal object DisplayClearFilterQueryButton : (String?) -> Boolean {
    /**
     * A whitespace-only query still shows this button, though the filter-empty screen treats it as
     * no query.
     */
    override fun invoke(filterQuery: String?): Boolean =
        !filterQuery.isNullOrEmpty()
}
