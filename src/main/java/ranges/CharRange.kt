/*
 * A closed Char interval with step 1, built on CharProgression. start and endInclusive just return
 * first and last. Any range with first > last is empty. All empty ranges compare equal and share
 * the hash -1, so equals and hashCode stay consistent.
 */
package ranges

public class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive, 1), ClosedRange<Char> {

    override val start: Char get() = first
    override val endInclusive: Char get() = last

    public fun isEmpty(): Boolean = first > last

    /**
     * Example: CharRange('b', 'a') equals EMPTY even though its bounds differ, because both are
     * empty.
     */
    public override fun equals(other: Any?): Boolean =
            other is CharRange && (isEmpty() && other.isEmpty() ||
                    first == other.first && last == other.last)

    /**
     * Empty ranges get a fixed -1 because their bounds may differ while equals still holds.
     * Non-empty ranges hash from both bounds.
     */
    public override fun hashCode(): Int =
            if (isEmpty()) -1 else 31 * first.toInt() + last.toInt()

    public override fun toString(): String = "$first..$last"

    companion object {
        /** An empty range of values of type Char. */
        public val EMPTY: CharRange = CharRange(1.toChar(), 0.toChar())
    }
}
