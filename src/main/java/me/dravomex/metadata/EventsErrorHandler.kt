/*
 * Wraps a Reaktive ErrorCallback as a function that forwards each throwable to onError.
 */
package me.dravomex.metadata

import com.badoo.reaktive.base.ErrorCallback as ErrorListener

class EventsErrorHandler(private val receiver: ErrorListener) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = receiver.onError(error)
}
