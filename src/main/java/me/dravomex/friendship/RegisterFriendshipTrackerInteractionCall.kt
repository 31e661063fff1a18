/*
 * Records one interaction on a friendship tracker. The interaction fields go into the request
 * body, while friendshipTrackerId is passed to the service separately.
 */
package me.dravomex.friendship

import me.dravomex.network.model.BaseResultCodeResponse
import me.dravomex.network.model.FriendshipTrackerUpdateInteractionRequest

class RegisterFriendshipTrackerInteractionCall(
    val repository: FriendshipRepository,
    val friendshipTrackerId: String,
    val newInteractionDay: Int,
    val isScreenshot: Boolean,
    val didSendGift: Boolean,
    val isManualUpdate: Boolean,
) : () -> BaseResultCodeResponse {
    override operator fun invoke(): BaseResultCodeResponse {
        // The positional order must match the request constructor: day, screenshot, gift, manual
        // update.
        val body = FriendshipTrackerUpdateInteractionRequest(newInteractionDay, isScreenshot, didSendGift, isManualUpdate)
        return repository.service.registerFriendshipTrackerInteraction(friendshipTrackerId, body)
    }
}
