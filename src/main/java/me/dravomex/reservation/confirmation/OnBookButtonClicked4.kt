package me.dravomex.reservation.confirmation

import app.icons.StringIds
import app.observable.StringResolver
import me.dravomex.network.model.ReservationReserveResponse

/**
 * The server answered the booking: a reserved slot closes the confirmation (back to the screen
 * named by popBackToPreviousKey); a refusal shows the server's message, or the generic error
 * without one.
 */
class OnBookButtonClicked4(
    private val viewModel: ReservationConfirmationViewModel
) : (ReservationReserveResponse) -> Unit {

    override fun invoke(response: ReservationReserveResponse) {
        if (response.isSuccess) {
            viewModel.navigator.dispatchEvent { onReservationConfirmed(viewModel.popBackToPreviousKey) }
        } else {
            val message = response.message
            viewModel.navigator.dispatchEvent {
                showError(if (message != null) StringResolver.raw(message) else StringResolver.resource(StringIds.serverErrorMessage))
            }
        }
    }
}
