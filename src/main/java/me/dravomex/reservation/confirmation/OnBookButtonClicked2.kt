package me.dravomex.reservation.confirmation

/**
 * Runs after the booking request has ended, with success or error: the book button may be used
 * again.
 */
class OnBookButtonClicked2(
    private val viewModel: ReservationConfirmationViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.bookingInProgress.setValue(false)
    }
}
