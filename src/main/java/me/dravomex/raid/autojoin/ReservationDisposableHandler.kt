/*
 * Handles joining a reserved room: it logs the "pt_joined_reserved_room" event, then pushes
 * ReservationJoined with the given room id into the view model's events.
 */
package me.dravomex.raid.autojoin

import me.dravomex.reservation.ReservationAnalytics

class ReservationDisposableHandler(
    private val reservationAnalytics: ReservationAnalytics,
    private val viewModel: AutoJoinViewModel,
) : (Int) -> Unit {
    override operator fun invoke(value: Int) {
        val roomId = value
        reservationAnalytics.tracker.logEvent("pt_joined_reserved_room")
        viewModel.events.update(ReservationJoined(roomId))
    }
}
