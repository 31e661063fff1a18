package app.metadata.query

import me.dravomex.metadata.PokemonDefinitions
import me.dravomex.metadata.getLocalizedValue
import app.model.PokemonItem

class PokemonSummarySingle(
        val repository: r7.c_2,
        val language: String
) : w0.t_2<List<PokemonItem>> {

    override fun a(observer: w0.v_2<List<PokemonItem>>) {
        val emitter = PokemonSummaryObserver(
                observer)
        // The observer receives the emitter before any result or error is produced.
        observer.c(emitter)
        try {
            // Kept in repository order, not sorted; each entry keeps its id and gets its name
            // localized for language.
            emitter.onSuccess((repository.b as PokemonDefinitions).pokemon.map {
                PokemonItem(
                        it.id,
                        getLocalizedValue(it.name, language)
                )
            })
        } catch (e: Throwable) {
            l0.s_2.l(e, emitter::onError)
        }
    }
}
