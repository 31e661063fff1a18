package app.functional

import kotlin.Function as c_2

/**
 * A function that can be called with one [P1]-typed parameter and yield a [R]-typed response.
 */
interface UnaryFunction<in P1, out R> : c_2<R> {
    /** @See [UnaryFunction] */
    fun invoke(p1: P1): R
}
