package ranges

/**
 * An iterator over a progression of values of type `Int`.
 * @property step the number by which the value is incremented on each step.
 */
internal class IntProgressionIterator(
        first: Int,
        last: Int,
        private val step: Int
) : IntIterator() {

    private val finalElement = last
    /**
     * Empty when the step points away from last, for example 5 down to 1 with a positive step.
     */
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private var next = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        val value = next
        // The final element is returned without adding the step, so a range ending at
        // Int.MAX_VALUE never computes MAX + 1.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            // last must be reachable from first in whole steps, or the exact match above is never
            // hit.
            next += step
        }
        return value
    }
}
