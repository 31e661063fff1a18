package me.dravomex.metadata

import com.badoo.reaktive.base.ErrorCallback

/**
 * Adapts an ErrorCallback to a function type, passing each Throwable through as is.
 */
class PokemonChargedMovesErrorHandler(private val receiver: ErrorCallback) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = receiver.onError(error)
}
