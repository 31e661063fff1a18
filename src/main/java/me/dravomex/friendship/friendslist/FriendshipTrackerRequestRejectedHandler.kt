/*
 * Uses the same nested resultCode ladder as the approval handler, but this one checks isSuccess.
 * On failure, codes 1, 2 and 3 dispatch RejectedResultAlreadyHandled, RejectedResultExpired and
 * RejectedResultUnknown. Any other code, including null, shows the response message or the
 * rejected-message string.
 */
package me.dravomex.friendship.friendslist

import app.icons.StringIds as StringResources
import dev.icerock.moko.resources.desc.desc as fromKey
import me.dravomex.network.model.FriendshipTrackerRequestActionResponse
import dev.icerock.moko.resources.desc.desc as fromText

class FriendshipTrackerRequestRejectedHandler(private val model: YourFriendsListViewModel) :
    (FriendshipTrackerRequestActionResponse) -> Unit {
    override fun invoke(response: FriendshipTrackerRequestActionResponse) {
        // Successful responses dispatch no event.
        if (!response.isSuccess) {
            if (response.resultCode == null || response.resultCode != 1) {
                if (response.resultCode == null || response.resultCode != 2) {
                    if (response.resultCode == null || response.resultCode != 3) {
                        model.events.dispatchEvent {
                            // The rejected-message key is only a fallback for a null server
                            // message.
                            showFriendProfile(
                                response.message?.fromText()
                                    ?: StringResources.rejectedMessage.fromKey()
                            )
                        }
                    } else {
                        model.events.dispatchEvent(RejectedResultUnknown)
                    }
                } else {
                    model.events.dispatchEvent(RejectedResultExpired)
                }
            } else {
                model.events.dispatchEvent(RejectedResultAlreadyHandled)
            }
        }
    }
}
