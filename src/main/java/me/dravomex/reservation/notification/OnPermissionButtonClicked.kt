/*
 * Stateless function object that forwards a permission button click to
 * Events.openPermissionSettings on the given receiver.
 */
package me.dravomex.reservation.notification

object OnPermissionButtonClicked : (ReservationNotificationTestViewModel.Events) -> Unit{

        override fun invoke(events: ReservationNotificationTestViewModel.Events) {
            events.openPermissionSettings()
    }

}
