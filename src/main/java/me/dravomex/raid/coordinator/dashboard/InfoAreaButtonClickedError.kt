/*
 * Error callback for the info-area button request; the throwable is discarded.
 */
package me.dravomex.raid.coordinator.dashboard

object InfoAreaButtonClickedError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}
