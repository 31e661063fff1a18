package me.dravomex.reservation.confirmation

import app.icons.StringIds
import app.observable.StringResolver

/**
 * The booking request failed (no answer): the generic server error is shown.
 */
class OnBookButtonClicked3(
    private val viewModel: ReservationConfirmationViewModel
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        viewModel.logger.error(viewModel.tag, "Reservation failed", error)
        viewModel.navigator.dispatchEvent { showError(StringResolver.resource(StringIds.serverErrorMessage)) }
    }
}
