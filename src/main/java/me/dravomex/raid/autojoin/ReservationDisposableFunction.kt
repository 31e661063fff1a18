/*
 * Calls showPositionError on the given listener with the position fixed at construction.
 */
package me.dravomex.raid.autojoin

class ReservationDisposableFunction(private val position: Int) : (AutoJoinViewModel.EventListener) -> Unit {
    override fun invoke(p1: AutoJoinViewModel.EventListener) {
        p1.showPositionError(position)
    }
}
