/*
 * Stateless function object that forwards an alarm-app button click to Events.openAlarmApp.
 */
package me.dravomex.reservation.notification

object OnAlarmAppButtonClicked : (ReservationNotificationTestViewModel.Events) -> Unit {

    override fun invoke(events: ReservationNotificationTestViewModel.Events) {
        events.openAlarmApp()
    }

}
