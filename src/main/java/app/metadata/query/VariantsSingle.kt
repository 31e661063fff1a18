/*
 * Emits the variants of the definition for pokemonId from the shared definitions at subscription
 * time; VariantsObserver passes the result or error to the observer.
 */
package app.metadata.query

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.SingleObserver
import com.badoo.reaktive.utils.atomic.AtomicReference
import com.badoo.reaktive.utils.handleReaktiveError
import me.dravomex.metadata.PokemonDefinitions
import me.dravomex.metadata.PokemonVariant

class VariantsSingle(val repository: AtomicReference<Any?>, val pokemonId: Int) : Single<List<PokemonVariant>> {

    override fun subscribe(observer: SingleObserver<List<PokemonVariant>>) {
        val emitter = VariantsObserver(
                observer)
        observer.onSubscribe(emitter)
        try {
            emitter.onSuccess((repository.value as PokemonDefinitions).getDefinition(pokemonId)?.variants ?: emptyList())
        } catch (e: Throwable) {
            // Any throw above, including a failed cast of repository.value, reaches the observer
            // through onError.
            handleReaktiveError(e, emitter::onError)
        }
    }
}
