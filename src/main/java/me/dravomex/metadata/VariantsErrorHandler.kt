package me.dravomex.metadata

import com.badoo.reaktive.base.ErrorCallback

/**
 * Lets an ErrorCallback serve as a function, forwarding each failure unchanged.
 */
class VariantsErrorHandler(private val receiver: ErrorCallback) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = receiver.onError(error)
}
