package app.semaphore

import concurrent.Segment
import coroutine.CancelHandler

/**
 * Cancellation handler for a waiter parked in one cell; it keeps only the segment and the cell
 * index it has to clear.
 */
class CancelSemaphoreAcquisitionHandler(
    // The segment with the cell.
    val segment: SemaphoreSegment,
    // The index of the cell in this segment.
    val index: Int
) : CancelHandler() {

    /**
     * Marks the cell as cancelled; once every cell of the segment is cleaned,
     * the segment is removed unless it is the tail.
     */
    override fun invoke(cause: Throwable?) {
        segment.cells.set(index, SemaphoreConfig.CANCELLED)
        // The cell is marked before the count rises, so the last increment sees every cell already
        // cancelled.
        if (Segment.cleanedAndPointers.incrementAndGet(segment) == segment.size && !segment.isTail) {
            segment.remove()
        }
    }

    override fun toString() = "CancelSemaphoreAcquisitionHandler[$segment, $index]"
}
