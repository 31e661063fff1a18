/*
 * Predicate that is true only for Collaborative; null and every other type give false.
 */
package me.dravomex.friendship.tracker

import me.dravomex.network.model.FriendshipTrackerType

object IsCollaborativePlan : (FriendshipTrackerType?) -> Boolean {
    override fun invoke(selectedType: FriendshipTrackerType?) = selectedType == FriendshipTrackerType.Collaborative
}
