package me.dravomex.battle.matcher

import alert.support.DialogDefinition
import me.dravomex.extensions.format
import app.icons.StringIds
import app.ui.style.toPrimaryColor
import app.observable.StringResolver

/**
 * Returns a ViewEvents action. Only the negative button calls onCancelPvpRoomConfirmed; the
 * positive button has no handler here.
 */
internal fun OnCancelPvpRoomClicked(
    viewModel: CreatePvpRoomViewModel,
) = fun CreatePvpRoomViewModel.ViewEvents.() {
    showDialog(
        DialogDefinition(
            title = StringResolver(StringIds.cancelRoomTitle),
            message = StringIds.cancelRoomMessage.format(StringResolver(StringIds.instance.toPrimaryColor())),
            positiveText = StringResolver(StringIds.cancelRoomPositive),
            negativeText = StringResolver(StringIds.cancelRoomNegative),
            onNegativeButtonPressed = { viewModel.onCancelPvpRoomConfirmed() },
        )
    )
}
