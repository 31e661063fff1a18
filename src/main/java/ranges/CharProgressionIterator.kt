package ranges

/**
 * An iterator over a progression of values of type `Char`.
 * @property step the number by which the value is incremented on each step.
 */
internal class CharProgressionIterator(first: Char, last: Char, val step: Int) : CharIterator() {
    private val finalElement = last.toInt()
    /**
     * Empty when the step points away from last, for example 'e' down to 'a' with a positive step.
     */
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private var next = if (hasNext) first.toInt() else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextChar(): Char {
        val value = next
        // Stops by exact match, so last must be reachable from first in whole steps: 'a' to 'e' by
        // 2 gives a, c, e.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            // Never runs after the final element, so next never steps past last.
            next += step
        }
        return value.toChar()
    }
}
