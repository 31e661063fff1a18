/*
 * Failure callback for the added-host status request; it ignores the error.
 */
package me.dravomex.raid.coordinator.dashboard

object AddHostStateFailureLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
    }
}
