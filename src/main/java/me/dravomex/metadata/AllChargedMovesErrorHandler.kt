package me.dravomex.metadata

import com.badoo.reaktive.base.ErrorCallback

/**
 * Adapts an ErrorCallback to a function type, forwarding every failure unchanged.
 */
class AllChargedMovesErrorHandler(private val receiver: ErrorCallback) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = receiver.onError(error)
}
