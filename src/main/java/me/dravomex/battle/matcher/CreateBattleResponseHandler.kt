/*
 * Turns the server's reply to a create-battle validation into UI events on the view model's
 * dispatcher. On success it sends the selected rank to the screen again. On failure the result
 * code picks one reaction: a login prompt, a dialog whose OK button resends the rank, a dialog
 * whose OK button opens the conflicting room, the create-battle options, or a plain message. Every
 * reaction goes through the same dispatcher, so the screen receives it on the main-looper
 * executor.
 */
package me.dravomex.battle.matcher

import alert.support.DialogDefinition
import app.icons.StringIds
import app.observable.StringResolver
import me.dravomex.network.model.ValidateCreatePvpRoomResponse

internal class CreateBattleResponseHandler(
    private val model: PvpMatcherTabViewModel,
) : (ValidateCreatePvpRoomResponse) -> Unit {
    override fun invoke(response: ValidateCreatePvpRoomResponse) {
        if (response.isSuccess) {
            // The rank is only sent when one is selected; with no rank, no event is dispatched.
            model.selectedRank.value?.let { model.eventsDispatcher.dispatchEvent { onRankChanged(it.value) } }
        } else {
            // Codes 1 to 5 each map to a fixed reaction; any other code falls through to the
            // message branch.
            when (response.resultCode) {
                1 -> {
                    model.eventsDispatcher.dispatchEvent { showLoginPrompt() }
                }

                2 -> {
                    model.eventsDispatcher.dispatchEvent {
                        showDialog(
                            DialogDefinition(
                                title = StringResolver.resource(StringIds.rankRequiredTitle),
                                message = StringResolver.resource(StringIds.rankRequiredMessage),
                                positiveButton = StringResolver.resource(StringIds.okButton),
                                neutralButton = StringResolver.resource(StringIds.cancelButton),
                                onPositiveButtonClicked = {
                                    model.selectedRank.value?.let { model.eventsDispatcher.dispatchEvent { onRankChanged(it.value) } }
                                },
                            )
                        )
                    }
                }

                3 -> {
                    model.eventsDispatcher.dispatchEvent {
                        showDialog(
                            DialogDefinition(
                                title = StringResolver.resource(StringIds.validationErrorTitle),
                                message = StringResolver.resource(StringIds.validationErrorMessage),
                                positiveButton = StringResolver.resource(StringIds.okButton),
                                neutralButton = StringResolver.resource(StringIds.cancelButton),
                                onPositiveButtonClicked = {
                                    response.roomId?.let { roomId ->
                                        val otherUserId = response.userIds
                                            ?.find { userId -> userId != model.authManager.currentUserId() }
                                        // The other user is the first id in userIds that differs
                                        // from the current user. If userIds is null or holds only
                                        // the current user, the room preview opens instead.
                                        // Nothing happens when roomId is null.
                                        model.eventsDispatcher.dispatchEvent {
                                            if (otherUserId != null) {
                                                // The other user's id goes in as the first argument,
                                                // with no title, and the room id goes in as the
                                                // hash.
                                                onRoomSelected(otherUserId, null, roomId)
                                            } else {
                                                onRoomPreviewRequested(roomId)
                                            }
                                        }
                                    }
                                }
                            )
                        )
                    }
                }

                // Codes 4 and 5 share one reaction: the options are shown with both the back
                // button and the rank prompt enabled.
                4,
                5 -> {
                    model.eventsDispatcher.dispatchEvent { showCreateBattleOptions(true, true) }
                }

                else -> {
                    // A server message is shown as is; without one, the generic error string is
                    // used.
                    if (response.message != null) {
                        model.eventsDispatcher.dispatchEvent { showMessage(StringResolver.raw(response.message)) }
                    } else {
                        model.eventsDispatcher.dispatchEvent { showMessage(StringResolver.resource(StringIds.genericErrorMessage)) }
                    }
                }
            }
        }
    }
}
