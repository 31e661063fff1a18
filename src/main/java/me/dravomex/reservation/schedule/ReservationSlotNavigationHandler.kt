package me.dravomex.reservation.schedule

import me.dravomex.network.model.ReservationSlotItem

/**
 * Triggered when the timing is selected and navigates to the reservation
 */
class ReservationSlotNavigationHandler(
    private val model: ReservationCalendarViewModel,
    private val item: ReservationSlotItem
) : (ReservationCalendarViewModel.ViewEvents) -> Unit {
    /**
     * Uses the slot given at construction rather than model.selectedSlot, so later selection
     * changes don't alter the target.
     */
    override operator fun invoke(obj: ReservationCalendarViewModel.ViewEvents) {
        obj.navigateToReservation(
            model.scheduledPokemon,
            item,
            model.coupons.value!!
        )
    }
}
