/*
 * Stateless function object that answers a done click by calling finishWithResult(true) on the
 * given Events.
 */
package me.dravomex.reservation.notification

object OnDoneButtonClicked : (ReservationNotificationTestViewModel.Events) -> Unit {

    override fun invoke(events: ReservationNotificationTestViewModel.Events) {
    events.finishWithResult(true)
    }
}
