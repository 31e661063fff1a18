/*
 * Turns a Reaktive ErrorCallback into a plain function that forwards each throwable to onError.
 */
package me.dravomex.metadata

import com.badoo.reaktive.base.ErrorCallback as ErrorListener

class PokemonChargedMovesErrorHandler(private val receiver: ErrorListener) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = receiver.onError(error)
}
