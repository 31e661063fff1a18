package app.functional

import kotlin.Function as c_2

/**
 * A function that can be called with three parameters typed [P1], [P2] and [P3] and yield a [R]-typed response.
 */
interface TernaryFunction<in P1, in P2, in P3, out R> : c_2<R> {
    /** @See [TernaryFunction] */
    fun invoke(p1: P1, p2: P2, P3: P3): R
}
