package app.functional

import kotlin.Function as c_2

/**
 * A function that can be called with five parameters typed [P1] to [P5] and yield a [R]-typed response.
 */
interface QuintaryFunction<in P1, in P2, in P3, in P4, in P5, out R> : c_2<R> {
    /** @See [QuintaryFunction] */
    fun invoke(p1: P1, p2: P2, P3: P3, P4: P4, P5: P5): R
}
