package me.dravomex.reservation.schedule

/**
 * Triggered when the pokemon field is clicked
 */
object PokemonFieldClickHandler : (ReservationCalendarViewModel.ViewEvents) -> Unit {
    /**
     * Holds no state, so one shared instance serves every dispatch.
     */
    override operator fun invoke(obj: ReservationCalendarViewModel.ViewEvents) {
        obj.onPokemonFieldClicked()
    }
}
