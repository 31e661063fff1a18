package me.dravomex.raid.create

import alert.support.DialogDefinition
import me.dravomex.extensions.format
import app.observable.g_2
import app.icons.StringIds

/**
 * Builds a three-button dialog; every button action captures the same guestCount.
 */
class GuestCountSelectedEvent(
    private val guestCount: Int,
    private val model: GuestSettingsViewModel
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val events = p1 as GuestSettingsViewModel.Events
        events.showDialog(
            DialogDefinition(
                message = format(StringIds.guestCountDialogMessage, guestCount - 1),
                positiveButtonTitle = g_2.i(StringIds.guestCountDialogPositiveButton),
                neutralButtonTitle = g_2.i(StringIds.guestCountDialogNeutralButton),
                negativeButtonTitle = g_2.i(StringIds.guestCountDialogNegativeButton),
                positiveButtonAction = IncrementGuestCountAction(model, guestCount),
                negativeButtonAction = DecrementGuestCountAction(model, guestCount),
                neutralButtonAction = ResetGuestCountAction(model, guestCount)
            )
        )
    }
}
