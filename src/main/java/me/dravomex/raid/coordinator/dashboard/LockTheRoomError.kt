/*
 * Error callback for locking the room; failures are dropped without logging.
 */
package me.dravomex.raid.coordinator.dashboard

object LockTheRoomError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}
