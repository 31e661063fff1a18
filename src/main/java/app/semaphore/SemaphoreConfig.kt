/*
 * Semaphore settings read from system properties, with a spin limit defaulting to 100 and a
 * segment size defaulting to 16, plus the Symbol markers stored in cells.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package app.semaphore

import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.internal.systemProp

object SemaphoreConfig {
    val maxSpinCycles = systemProp("kotlinx.coroutines.semaphore.maxSpinCycles", 100)

    val PERMIT = Symbol("PERMIT")

    val TAKEN = Symbol("TAKEN")
    val BROKEN = Symbol("BROKEN")
    val CANCELLED = Symbol("CANCELLED")

    val segmentSize: Int =
        systemProp("kotlinx.coroutines.semaphore.segmentSize", 16)
}
