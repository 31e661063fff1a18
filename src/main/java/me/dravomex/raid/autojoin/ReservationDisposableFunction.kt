package me.dravomex.raid.autojoin

/**
 * Passes the position given at construction to showPositionError.
 */
class ReservationDisposableFunction(private val position: Int) : (AutoJoinViewModel.AutoJoinEvent) -> Unit {
    override fun invoke(p1: AutoJoinViewModel.AutoJoinEvent) {
        p1.showPositionError(position)
    }
}
