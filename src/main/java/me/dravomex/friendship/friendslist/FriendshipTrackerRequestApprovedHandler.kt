/*
 * Turns a request-action response into one UI event on the view model's event channel. A
 * successful response dispatches nothing. A failure is sorted by resultCode: 1 dispatches
 * ApprovedRequestAlreadyHandled, 2 opens a dialog whose action is ApprovedRequestDialogCallback,
 * and 3 dispatches ApprovedRequestFailedMessage. Any other code, including null, shows the server
 * message or the generic error.
 */
package me.dravomex.friendship.friendslist

import alert.support.DialogDefinition
import app.icons.StringResources
import app.observable.fromKey
import app.observable.fromText
import app.ui.style.toPrimaryColor
import me.dravomex.extensions.format
import me.dravomex.network.model.FriendshipTrackerRequestActionResponse

class FriendshipTrackerRequestApprovedHandler(private val model: YourFriendsListViewModel) :
    (FriendshipTrackerRequestActionResponse) -> Unit {
    override fun invoke(response: FriendshipTrackerRequestActionResponse) {
        // Only failures reach the resultCode ladder below.
        if (!response.success) {
            // Each guard is "null or not this code", so a null code passes every guard and ends in
            // the fallback. For example, resultCode 2 passes this guard, fails the next one and
            // opens the dialog.
            if (response.resultCode == null || response.resultCode != 1) {
                if (response.resultCode == null || response.resultCode != 2) {
                    if (response.resultCode == null || response.resultCode != 3) {
                        model.events.dispatchEvent {
                            // The server's message wins, and the generic error key is used only
                            // when message is null.
                            showFriendProfile(
                                response.message?.fromText()
                                    ?: StringResources.genericErrorMessage.fromKey()
                            )
                        }
                    } else {
                        // Reached only for resultCode 3.
                        model.events.dispatchEvent(ApprovedRequestFailedMessage)
                    }
                } else {
                    model.events.dispatchEvent {
                        showFriendshipTrackerMenu(
                            DialogDefinition(
                                leadingText = StringResources.requestApprovedTitle.fromKey(),
                                bodyText = StringResources.requestApprovedMessage.format(
                                    StringResources.toPrimaryColor().fromKey()
                                ),
                                confirmButtonText = StringResources.okButton.fromKey(),
                                closeButtonText = StringResources.closeButton.fromKey(),
                                action = ApprovedRequestDialogCallback(model)
                            )
                        )
                    }
                }
            } else {
                // Reached only for resultCode 1.
                model.events.dispatchEvent(ApprovedRequestAlreadyHandled)
            }
        }
    }
}
