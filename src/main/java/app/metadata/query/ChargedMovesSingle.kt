/*
 * Emits all charged moves from the shared definitions, sorted by name in language and recomputed
 * on each subscription; ChargedMovesObserver carries the result or error to the observer.
 */
package app.metadata.query

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.SingleObserver
import com.badoo.reaktive.utils.atomic.AtomicReference
import com.badoo.reaktive.utils.handleReaktiveError
import me.dravomex.metadata.MoveItem
import me.dravomex.metadata.PokemonDefinitions

class ChargedMovesSingle(
        val repository: AtomicReference<Any?>,
        val language: String
) : Single<List<MoveItem>> {

    override fun subscribe(observer: SingleObserver<List<MoveItem>>) {
        val emitter =
                ChargedMovesObserver(observer)
        observer.onSubscribe(emitter)
        try {
            // A repository holding null or another type throws here, and the failure reaches
            // onError.
            emitter.onSuccess((repository.value as PokemonDefinitions).chargedMoves.sortedWith(ChargedMoveNameComparator(language)))
        } catch (e: Throwable) {
            handleReaktiveError(e, emitter::onError)
        }
    }
}
