/*
 * Turns the response to a withdraw request into exactly one toast event. On success the toast
 * names the item's user; on failure the toast is chosen by result code.
 */
package me.dravomex.friendship.friendslist

import me.dravomex.network.model.FriendshipTrackerRequestActionResponse
import me.dravomex.network.model.FriendshipTrackerRequestItem

class WithdrawRequestResponseHandler(
    private val viewModel: YourFriendsListViewModel,
    private val info: FriendshipTrackerRequestItem,
) : (FriendshipTrackerRequestActionResponse) -> Unit {
    override fun invoke(response: FriendshipTrackerRequestActionResponse) {
        if (response.isSuccess) {
            viewModel.events.dispatchEvent(WithdrawRequestItemToast(info))
        } else {
            // Codes 1, 2 and 3 each lead to a generic-error toast. Any other failing code shows
            // the server's message when one is present.
            when (response.resultCode) {
                1 -> {
                    viewModel.events.dispatchEvent(WithdrawNotFoundToast)
                }

                2 -> {
                    viewModel.events.dispatchEvent(WithdrawInvalidToast)
                }

                3 -> {
                    viewModel.events.dispatchEvent(WithdrawUnknownToast)
                }

                else -> {
                    viewModel.events.dispatchEvent(
                        WithdrawServerMessageToast(response),
                    )
                }
            }
        }
    }
}
