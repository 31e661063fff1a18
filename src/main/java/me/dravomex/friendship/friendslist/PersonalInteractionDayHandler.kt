/*
 * Receives the day picked for a personal tracker and, when one is given, dispatches an event
 * carrying that day, its tracker and the view model.
 */
package me.dravomex.friendship.friendslist

import android.os.Parcelable
import me.dravomex.network.model.FriendshipTrackerInfo
import me.dravomex.network.model.FriendshipTrackerInteractionDayItem

internal class PersonalInteractionDayHandler(
    private val viewModel: YourFriendsListViewModel,
    private val trackerInfo: FriendshipTrackerInfo,
) :
    (Parcelable?) -> Unit {

    override fun invoke(dayItem: Parcelable?) {
        // Callers must pass a FriendshipTrackerInteractionDayItem or null; any other Parcelable
        // makes this cast throw.
        val item = dayItem as FriendshipTrackerInteractionDayItem?
        if (item != null) {
            viewModel.events.dispatchEvent(OnPersonalInteractionDaySelected(item, trackerInfo, viewModel))
        }
    }
}
