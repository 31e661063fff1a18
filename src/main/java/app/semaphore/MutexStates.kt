package app.semaphore

import concurrent.Symbol

object MutexStates {
    val unlockFailed = Symbol("UNLOCK_FAIL")

    val lockedMarker = Symbol("LOCKED")
    val unlockedMarker = Symbol("UNLOCKED")

    /**
     * These tokens are compared by identity, since Empty has no equals.
     */
    val lockedToken = Empty(lockedMarker)
    val unlockedToken = Empty(unlockedMarker)
}
