/*
 * Feeds a friendship tracker request into a user row: bind keeps the FriendshipTrackerRequestItem
 * and passes its tracker info to the base updateFromInfo, and a click sends the tracker's user to
 * onUserSelected. Any bound value of another type makes the cast throw.
 */
package app.friendship4

import alert.support.CountryProvider
import alert.support.DateFormatting
import me.dravomex.app.FeatureFlags
import me.dravomex.friendship.tracker.BaseFriendshipTrackerItemViewModel
import me.dravomex.network.model.FriendshipTrackerRequestItem
import me.dravomex.network.model.FriendshipTrackerUserInfo

class TrackerRequestUserItemViewModel(
    val onUserSelected: (FriendshipTrackerUserInfo) -> Unit,
    @JvmField val onItemSelected: (FriendshipTrackerRequestItem) -> Unit,
    dateUtils: DateFormatting,
    localeUtils: CountryProvider,
    featureFlags: FeatureFlags
) : BaseFriendshipTrackerItemViewModel<Any>(dateUtils, localeUtils, featureFlags) {

    @JvmField var selectedItem: FriendshipTrackerRequestItem? = null

    override fun bind(item: Any?) {
        selectedItem = item as FriendshipTrackerRequestItem?
        updateFromInfo(selectedItem?.friendshipTracker)
    }

    override fun onClick(): Unit? {
        // Returns null, calling nothing, when the item, tracker or user is missing.
        return selectedItem?.friendshipTracker?.user?.let { onUserSelected(it) }
    }
}
