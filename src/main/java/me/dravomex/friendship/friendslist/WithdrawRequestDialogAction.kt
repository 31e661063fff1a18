/*
 * Event action that opens a confirmation dialog for withdrawing a tracker request, with the
 * friend's name in the body. Confirming calls the friendship manager's withdraw with the request
 * id and applies observeOnMain. It then routes success to WithdrawConfirmedSuccessHandler and
 * failure to WithdrawConfirmedErrorHandler, which also gets the request item.
 */
package me.dravomex.friendship.friendslist

import alert.support.DialogDefinition
import app.icons.StringResources
import app.observable.fromKey
import app.reactive.observeOnMain
import app.reactive.subscribe
import me.dravomex.extensions.format
import me.dravomex.network.model.FriendshipTrackerRequestItem

class WithdrawRequestDialogAction(
    private val info: FriendshipTrackerRequestItem,
    private val model: YourFriendsListViewModel
) :
    (YourFriendsListViewModel.Events) -> Unit {
    override fun invoke(events: YourFriendsListViewModel.Events) {
        // A missing tracker or user gives an empty name, so the message is still formatted.
        val friendName = info.friendshipTracker?.user?.username ?: ""
        events.showFriendshipTrackerMenu(
            DialogDefinition(
                leadingText = StringResources.withdrawTitle.fromKey(),
                bodyText = StringResources.withdrawMessage.format(friendName),
                confirmButtonText = StringResources.confirmButton.fromKey(),
                cancelButtonText = StringResources.closeButton.fromKey(),
                action = {
                    model.friendshipManager
                        .withdrawFriendshipTrackerRequest(info.friendshipTrackerRequestId)
                        .observeOnMain()
                        .subscribe(
                            onSuccess = WithdrawConfirmedSuccessHandler(model),
                            onError = WithdrawConfirmedErrorHandler(
                                model,
                                info
                            )
                        )

                },
            )
        )
    }
}
