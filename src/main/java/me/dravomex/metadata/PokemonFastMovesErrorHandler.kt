package me.dravomex.metadata

import com.badoo.reaktive.base.ErrorCallback

/**
 * Wraps an ErrorCallback as a function that passes errors through unchanged.
 */
class PokemonFastMovesErrorHandler(private val receiver: ErrorCallback) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = receiver.onError(error)
}
