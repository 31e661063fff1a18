/*
 * Emits the charged moves of one pokemon and form, sorted by name in language, from the
 * definitions current at subscription; PokemonChargedMovesObserver relays the result or error.
 */
package app.metadata.query

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.SingleObserver
import com.badoo.reaktive.utils.atomic.AtomicReference
import com.badoo.reaktive.utils.handleReaktiveError
import me.dravomex.metadata.MoveItem
import me.dravomex.metadata.PokemonDefinitions

class PokemonChargedMovesSingle(
        val repository: AtomicReference<Any?>,
        val pokemonId: Int,
        val form: Int?,
        val language: String
) : Single<List<MoveItem>> {

    override fun subscribe(observer: SingleObserver<List<MoveItem>>) {
        val emitter =
                PokemonChargedMovesObserver(observer)
        observer.onSubscribe(emitter)
        try {
            (repository.value as PokemonDefinitions).getPokemonChargedMoves(pokemonId, form)?.let {
                // Found moves are sorted; when getPokemonChargedMoves returns null, the elvis
                // branch emits an empty list instead of an error.
                emitter.onSuccess(it.sortedWith(PokemonChargedMoveComparator(language)))
            } ?: emitter.onSuccess(emptyList())
        } catch (e: Throwable) {
            handleReaktiveError(e, emitter::onError)
        }
    }
}
