package app.semaphore

import concurrent.Symbol
import util.getSystemIntProperty

object SemaphoreConfig {
    /**
     * Like segmentSize, this is read once when the object first loads, so later property changes
     * are ignored.
     */
    val maxSpinCycles = getSystemIntProperty("kotlinx.coroutines.semaphore.maxSpinCycles", 100)

    val PERMIT = Symbol("PERMIT")

    val TAKEN = Symbol("TAKEN")
    val BROKEN = Symbol("BROKEN")
    val CANCELLED = Symbol("CANCELLED")

    val segmentSize: Int =
        getSystemIntProperty("kotlinx.coroutines.semaphore.segmentSize", 16)
}
