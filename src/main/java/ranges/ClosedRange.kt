package ranges

/**
 * Implementations here treat start greater than endInclusive as empty.
 */
public interface ClosedRange<T: Comparable<T>> {
    /** The minimum value in the range. */
    public val start: T
    /** The maximum value in the range (inclusive). */
    public val endInclusive: T
}
