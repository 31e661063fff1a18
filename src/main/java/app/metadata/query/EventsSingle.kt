/*
 * Emits the events of the definition for pokemonId, read from the shared definitions when
 * subscribed; EventsObserver relays the result or error.
 */
package app.metadata.query

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.SingleObserver
import com.badoo.reaktive.utils.atomic.AtomicReference
import com.badoo.reaktive.utils.handleReaktiveError
import me.dravomex.metadata.PokemonDefinitions
import me.dravomex.metadata.PokemonEvent

class EventsSingle(val repository: AtomicReference<Any?>, val pokemonId: Int) : Single<List<PokemonEvent>> {

    override fun subscribe(observer: SingleObserver<List<PokemonEvent>>) {
        val emitter = EventsObserver(
                observer)
        observer.onSubscribe(emitter)
        try {
            // An unknown pokemonId or null events gives an empty list, not an error.
            emitter.onSuccess((repository.value as PokemonDefinitions).getDefinition(pokemonId)?.events ?: emptyList())
        } catch (e: Throwable) {
            handleReaktiveError(e, emitter::onError)
        }
    }
}
