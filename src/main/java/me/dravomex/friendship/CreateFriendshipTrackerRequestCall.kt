/*
 * Packs the tracker request fields into a CreateFriendshipTrackerRequest and posts it through the
 * repository's service when invoked, so the object can be passed around as a plain no-argument
 * function.
 */
package me.dravomex.friendship

import me.dravomex.network.model.CreateFriendshipTrackerRequest
import me.dravomex.network.model.CreateFriendshipTrackerResponse

class CreateFriendshipTrackerRequestCall(
    val repository: FriendshipRepository,
    val type: String,
    val username: String,
    val userId: Int?,
    val planId: Int,
    val interactDay: Int,
    val isUpgradePlan: Boolean,
) : () -> CreateFriendshipTrackerResponse {
    override operator fun invoke(): CreateFriendshipTrackerResponse {
        // userId may be null and is passed through as is.
        val body = CreateFriendshipTrackerRequest(type, username, userId, planId, interactDay, isUpgradePlan)
        return repository.service.createFriendshipTrackerRequest(body)
    }
}
