package me.dravomex.metadata

import callback.ErrorListener

/**
 * Lets an ErrorListener serve as a function, forwarding each failure unchanged.
 */
class VariantsErrorHandler(private val receiver: ErrorListener) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = receiver.onError(error)
}
