package me.dravomex.metadata

import com.badoo.reaktive.base.ErrorCallback

/**
 * Lets an ErrorCallback serve as a function, passing each Throwable straight through.
 */
class AllFastMovesErrorHandler(private val receiver: ErrorCallback) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = receiver.onError(error)
}
