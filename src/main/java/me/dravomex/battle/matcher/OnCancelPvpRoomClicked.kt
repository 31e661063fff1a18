/*
 * Builds a view event that shows a dialog asking the user to confirm cancelling the room. The
 * title and button texts are resolved through StringResolver, and the message is formatted with a
 * primary-colour string. The dialog's negative-button callback calls onCancelPvpRoomConfirmed on
 * the view model.
 */
package me.dravomex.battle.matcher

import alert.support.DialogDefinition
import me.dravomex.extensions.format
import app.icons.StringIds
import app.ui.style.toPrimaryColor
import app.observable.StringResolver

internal fun OnCancelPvpRoomClicked(
    viewModel: CreatePvpRoomViewModel,
) = fun CreatePvpRoomViewModel.ViewEvents.() {
    showDialog(
        DialogDefinition(
            title = StringResolver.resource(StringIds.cancelRoomTitle),
            message = StringIds.cancelRoomMessage.format(StringResolver.resource(StringIds.toPrimaryColor())),
            positiveButton = StringResolver.resource(StringIds.cancelRoomPositive),
            negativeButton = StringResolver.resource(StringIds.cancelRoomNegative),
            onNegativeButtonClicked = { viewModel.onCancelPvpRoomConfirmed() },
        )
    )
}
