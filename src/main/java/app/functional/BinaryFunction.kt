package app.functional

import kotlin.Function

/**
 * A function that can be called with two parameters typed [P1] and [P2] and yield a [R]-typed response.
 */
interface BinaryFunction<in P1, in P2, out R> : Function<R> {
    /** @See [BinaryFunction] */
    fun invoke(p1: P1, p2: P2): R
}
