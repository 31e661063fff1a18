package app.functional

import kotlin.Function

/**
 * A function that can be called with four parameters typed [P1] to [P4] and yield a [R]-typed response.
 */
interface QuaternaryFunction<in P1, in P2, in P3, in P4, out R> : Function<R> {
    /** @See [QuaternaryFunction] */
    fun invoke(p1: P1, p2: P2, P3: P3, P4: P4): R
}
