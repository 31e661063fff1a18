/*
 * Shares one zero-length continuation array, so no new empty array is needed.
 */
package flow

import kotlin.coroutines.Continuation as Continuation2

object EmptySlots {
    val EMPTY_ARRAY = arrayOfNulls<Continuation2<*>>(0)
}
