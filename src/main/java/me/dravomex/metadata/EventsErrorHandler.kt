package me.dravomex.metadata

import com.badoo.reaktive.base.ErrorCallback

/**
 * Presents an ErrorCallback as a function that forwards each failure unchanged.
 */
class EventsErrorHandler(private val receiver: ErrorCallback) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = receiver.onError(error)
}
