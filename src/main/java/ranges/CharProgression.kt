@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ranges

import kotlin.internal.getProgressionLastElement

public open class CharProgression
internal constructor
                     /**
                      * @throws IllegalArgumentException if [step] is zero.
                      */
                     (start: Char, endInclusive: Char, step: Int) : Iterable<Char>, kotlin.jvm.internal.markers.KMappedMarker {
    // Rejected here so that no progression exists with a step that cannot be iterated.
    init {
        if (step == 0) throw IllegalArgumentException("Step must be non-zero.")
        // Int.MIN_VALUE has no positive counterpart, so negating it would overflow back to itself.
        if (step == Int.MIN_VALUE) throw IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.")
    }

    /** The first element in the progression. */
    public val first: Char = start

    /** The last element in the progression. */
    public val last: Char = getProgressionLastElement(start.toInt(), endInclusive.toInt(), step).toChar()

    /** The step of the progression. */
    public val step: Int = step

    // A fresh iterator is built on each call, so the progression can be iterated any number of
    // times.
    public override fun iterator(): Iterator<Char> =
            CharProgressionIterator(first, last, step)
}
