package me.dravomex.raid.create

import alert.support.DialogDefinition
import me.dravomex.extensions.format
import app.observable.StringResolver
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
                positiveButtonTitle = StringResolver.resource(StringIds.guestCountDialogPositiveButton),
                neutralButtonTitle = StringResolver.resource(StringIds.guestCountDialogNeutralButton),
                negativeButtonTitle = StringResolver.resource(StringIds.guestCountDialogNegativeButton),
                positiveButtonAction = IncrementGuestCountAction(model, guestCount),
                negativeButtonAction = DecrementGuestCountAction(model, guestCount),
                neutralButtonAction = ResetGuestCountAction(model, guestCount)
            )
        )
    }
}
