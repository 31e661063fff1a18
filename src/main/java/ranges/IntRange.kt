/*
 * A closed Int interval with step 1, built on IntProgression. It adds an inclusive contains check
 * and an emptiness test. Its equality treats all empty ranges, whatever their bounds, as equal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ranges

public class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1), ClosedRange<Int> {
    override val start: Int get() = first
    override val endInclusive: Int get() = last

    /**
     * Both ends are included: 1..3 contains 1 and 3. An empty range such as 1..0 contains nothing,
     * since no value is both at least 1 and at most 0.
     */
    fun contains(value: Int): Boolean = first <= value && value <= last

    /** Checks whether the range is empty. */
    override fun isEmpty(): Boolean = first > last

    /**
     * Example: IntRange(5, 2) equals EMPTY (1..0), because both are empty.
     */
    public override fun equals(other: Any?): Boolean =
            other is IntRange && (isEmpty() && other.isEmpty() ||
                    first == other.first && last == other.last)

    /**
     * Example: 2..5 hashes to 31 × 2 + 5 = 67. Every empty range gives -1, matching equals.
     */
    public override fun hashCode(): Int =
            if (isEmpty()) -1 else 31 * first + last

    public override fun toString(): String = "$first..$last"


    companion object {
        /** An empty range of values of type Int. */
        public val EMPTY: IntRange = IntRange(1, 0)
    }
}
