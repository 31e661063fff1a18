/*
 * Wraps a chosen tracker type as a function that, run against a listener, reports it through
 * onTrackerTypeChosen.
 */
package me.dravomex.friendship.tracker

import me.dravomex.network.model.FriendshipTrackerType

class ContinueButtonEvent(
    private val selection: FriendshipTrackerType,
) : (TrackerTypeSelectorViewModel.TrackerTypeSelectorEvents) -> Unit {
    override fun invoke(listener: TrackerTypeSelectorViewModel.TrackerTypeSelectorEvents) {
        listener.onTrackerTypeChosen(selection)
    }
}
