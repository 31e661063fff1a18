/*
 * Handles the friendship request response. On success it reports the guest state change; otherwise
 * it restores the button and the in-progress flag and reports a server error.
 */
package me.dravomex.conversation.bridenor

import me.dravomex.network.model.BaseResponse

class BrideNorViewModelOnSentFriendshipRequestButtonClicked2(private val viewModel: BrideNorViewModel) :

    (BaseResponse) -> Unit {
    override fun invoke(response: BaseResponse) {
        if (response.isSuccess) {
            viewModel.raidAnalytics.onGuestStateChanged("sent_request")
        } else {
            viewModel.mutableFriendshipButtonEnabled.value = true
            viewModel.friendshipRequestInProgress = false
            viewModel.raidAnalytics.onGuestStateChangeFailed("sent_request", "server_error")
        }

        // Runs on both outcomes, and dispatches the translation onboarding event only while the
        // stored flag is false or missing.
        val shown = viewModel.translationManager.modelStore.getBoolean("translate_onboarding_shown", false)
        if (!shown) {
            viewModel.events.dispatchEvent(BrideNorViewModelOnSentFriendshipRequestButtonClicked21(viewModel))
        }
        return Unit
    }
}
