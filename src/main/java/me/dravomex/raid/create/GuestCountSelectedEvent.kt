/*
 * Shows a three-button dialog for a chosen guest count, with a message formatted from one less
 * than that count. The positive and neutral buttons write the count directly into
 * selectedGuestCount. The negative button calls onGuestCountSelected with the count minus one.
 */
package me.dravomex.raid.create

import alert.support.DialogDefinition
import me.dravomex.extensions.format
import app.observable.StringResolver
import app.icons.StringIds

class GuestCountSelectedEvent(
    private val guestCount: Int,
    private val model: GuestSettingsViewModel
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val events = p1 as GuestSettingsViewModel.Events
        // With a guestCount of 4, the message shows 3, and the negative button also selects 3.
        events.showDialog(
            DialogDefinition(
                message = format(StringIds.guestCountDialogMessage, guestCount - 1),
                positiveButton = StringResolver.resource(StringIds.guestCountDialogPositiveButton),
                neutralButton = StringResolver.resource(StringIds.guestCountDialogNeutralButton),
                negativeButton = StringResolver.resource(StringIds.guestCountDialogNegativeButton),
                onPositiveButtonClicked = IncrementGuestCountAction(model, guestCount),
                onNegativeButtonClicked = DecrementGuestCountAction(model, guestCount),
                onNeutralButtonClicked = ResetGuestCountAction(model, guestCount)
            )
        )
    }
}
