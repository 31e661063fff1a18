/*
 * Fetches tracker plans for a type and an optional day through the repository's service, returned
 * untyped so callers must cast.
 */
package me.dravomex.friendship

import me.dravomex.network.model.FriendshipTrackerType

class GetFriendshipTrackerPlansCall(
    val repository: FriendshipRepository,
    val type: FriendshipTrackerType,
    val interactionDay: Int?,
) : () -> Any? {
    override operator fun invoke(): Any? {
        return repository.service.getFriendshipTrackerPlans(type, interactionDay)
    }
}
