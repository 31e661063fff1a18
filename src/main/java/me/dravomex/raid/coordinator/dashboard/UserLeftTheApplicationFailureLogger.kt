/*
 * Failure callback that takes a Throwable; its body is empty, so it does nothing.
 */
package me.dravomex.raid.coordinator.dashboard

object UserLeftTheApplicationFailureLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
    }
}
