/*
 * Sends a friendship request tagged "sent_request" to the view model's target user. Before
 * sending, it resets friendshipRequestSent to false and sets friendshipRequestLocked to true, so
 * both flags are already set when the success or error callback runs.
 */
package me.dravomex.conversation.bridenor

import single.subscribeBy

class BrideNorViewModelSentFriendshipRequestButtonClicked(
    private val receiver: BrideNorViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.friendshipRequestSent.value = false
        receiver.friendshipRequestLocked = true

        receiver.friendshipRepository.sendRequest(receiver.targetUserId, "sent_request")
            .subscribeBy(
                onSuccess = BrideNorViewModelOnSentFriendshipRequestButtonClicked1(receiver),
                onError = BrideNorViewModelOnSentFriendshipRequestButtonClicked2(receiver)
            )
    }
}
