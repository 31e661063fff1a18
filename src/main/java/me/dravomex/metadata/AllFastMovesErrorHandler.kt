/*
 * Adapts a Reaktive ErrorCallback into a plain function that forwards each throwable to its
 * onError.
 */
package me.dravomex.metadata

import com.badoo.reaktive.base.ErrorCallback as ErrorListener

class AllFastMovesErrorHandler(private val receiver: ErrorListener) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = receiver.onError(error)
}
