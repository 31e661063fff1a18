package me.dravomex.metadata

import com.badoo.reaktive.base.ErrorCallback

/**
 * Wraps an ErrorCallback as a function, forwarding every error unchanged.
 */
class AllPokemonErrorHandler(private val receiver: ErrorCallback) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = receiver.onError(error)
}
