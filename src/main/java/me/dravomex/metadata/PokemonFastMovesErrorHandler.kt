package me.dravomex.metadata

import callback.ErrorListener

/**
 * Wraps an ErrorListener as a function that passes errors through unchanged.
 */
class PokemonFastMovesErrorHandler(private val receiver: ErrorListener) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = receiver.onError(error)
}
