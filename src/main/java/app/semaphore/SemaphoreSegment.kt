/*
 * One fixed-length block of a semaphore's chained segments. cells has segmentSize atomic slots,
 * and size reports that same count.
 */
package app.semaphore

import concurrent.Segment
import java.util.concurrent.atomic.AtomicReferenceArray

class SemaphoreSegment(id: Long, prev: SemaphoreSegment?, pointers: Int) :
    Segment<SemaphoreSegment>(id, prev, pointers) {
    val cells = AtomicReferenceArray<Any?>(SemaphoreConfig.segmentSize)

    override val size: Int
        get() = SemaphoreConfig.segmentSize

    override fun toString() = "SemaphoreSegment[id=$id, hashCode=${hashCode()}]"
}
