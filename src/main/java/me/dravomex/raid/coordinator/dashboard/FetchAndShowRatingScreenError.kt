/*
 * Error callback for the rating-screen fetch; every failure is ignored because the body is empty.
 */
package me.dravomex.raid.coordinator.dashboard

internal object FetchAndShowRatingScreenError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
    }
}
