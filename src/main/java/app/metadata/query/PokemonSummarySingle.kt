/*
 * Emits one PokemonItem per definition entry, pairing its dex value with its name localized to
 * language, in the order the definitions list them; PokemonSummaryObserver relays the result or
 * error.
 */
package app.metadata.query

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.SingleObserver
import com.badoo.reaktive.utils.atomic.AtomicReference
import com.badoo.reaktive.utils.handleReaktiveError
import me.dravomex.metadata.PokemonDefinitions
import me.dravomex.metadata.getLocalizedValue
import app.model.PokemonItem

class PokemonSummarySingle(
        val repository: AtomicReference<Any?>,
        val language: String
) : Single<List<PokemonItem>> {

    override fun subscribe(observer: SingleObserver<List<PokemonItem>>) {
        val emitter = PokemonSummaryObserver(
                observer)
        observer.onSubscribe(emitter)
        try {
            // No sorting is applied; an entry with dex 25 becomes PokemonItem(25, its name in
            // language).
            emitter.onSuccess((repository.value as PokemonDefinitions).pokemon.map {
                PokemonItem(
                        it.dex,
                        it.name.getLocalizedValue(language)
                )
            })
        } catch (e: Throwable) {
            handleReaktiveError(e, emitter::onError)
        }
    }
}
