/*
 * Shared Symbol markers for mutex states, with the locked and unlocked markers also wrapped in
 * Empty tokens.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package app.semaphore

import kotlinx.coroutines.internal.Symbol

object MutexStates {
    val unlockFailed = Symbol("UNLOCK_FAIL")

    val lockedMarker = Symbol("LOCKED")
    val unlockedMarker = Symbol("UNLOCKED")

    val lockedToken = Empty(lockedMarker)
    val unlockedToken = Empty(unlockedMarker)
}
