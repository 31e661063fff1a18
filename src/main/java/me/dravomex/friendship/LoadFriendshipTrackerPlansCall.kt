/*
 * Makes the same getFriendshipTrackerPlans service call as GetFriendshipTrackerPlansCall,
 * returning Any? so FriendshipRepository casts it before wrapping.
 */
package me.dravomex.friendship

import me.dravomex.network.model.FriendshipTrackerType

class LoadFriendshipTrackerPlansCall(
    val repository: FriendshipRepository,
    val type: FriendshipTrackerType,
    val interactionDay: Int?,
) : () -> Any? {
    override operator fun invoke(): Any? {
        return repository.service.getFriendshipTrackerPlans(type, interactionDay)
    }
}
