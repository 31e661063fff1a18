/*
 * Shows the pokemate invite confirmation for a code quantity alert, then reports it as shown. The
 * quantity fills the title and the message. The store check picks the button text and the confirm
 * callback, which later posts CodeQuantityTabAction or CodeQuantityErrorAction through the events
 * dispatcher.
 */
package me.dravomex.raid.active

import app.icons.StringIds
import app.observable.StringResolver
import me.dravomex.alert.Alert
import me.dravomex.extensions.format

/**
 * Shows the pokemate invite confirmation and tracks that it was shown
 */
class CodeQuantityAlertAction(
    private val viewModel: ActiveRaidsTabViewModel,
    private val alert: Alert
) : (ActiveRaidsTabViewModel.ViewEvents) -> Unit {
    /**
     * Expects alert to be Alert.CodeQuantity, and the cast throws otherwise. After the cast,
     * alert.quantity reads the CodeQuantity quantity.
     */
    override fun invoke(viewEvents: ActiveRaidsTabViewModel.ViewEvents) {
        val quantity = (alert as Alert.CodeQuantity).quantity
        // Only the button string and the callback differ between branches: inviteButton goes with
        // CodeQuantityTabDispatch, and inviteDisabledButton goes with CodeQuantityErrorDispatch.
        if (viewModel.bountyStore.isChecked()) {
            viewEvents.showRaidConfirmation(
                format(StringIds.inviteTitle, quantity, StringResolver.resource(StringIds.inviteTarget)),
                format(StringIds.invitePokemateMessage, quantity, StringResolver.resource(StringIds.inviteTarget)),
                format(StringIds.inviteButton, StringResolver.resource(StringIds.inviteTarget)),
                CodeQuantityTabDispatch(viewModel, alert)
            )
        } else {
            viewEvents.showRaidConfirmation(
                format(StringIds.inviteTitle, quantity, StringResolver.resource(StringIds.inviteTarget)),
                format(StringIds.invitePokemateMessage, quantity, StringResolver.resource(StringIds.inviteTarget)),
                format(StringIds.inviteDisabledButton, StringResolver.resource(StringIds.inviteTarget)),
                CodeQuantityErrorDispatch(viewModel)
            )
        }
        // Runs whether or not the invite is enabled, and passes the quantity as the second
        // argument.
        viewModel.alertManager.notifyAlertShown("invite_pokemate", alert.quantity)
    }
}
