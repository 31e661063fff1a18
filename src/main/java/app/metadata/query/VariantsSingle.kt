package app.metadata.query

import me.dravomex.metadata.PokemonDefinitions
import me.dravomex.metadata.PokemonVariant

class VariantsSingle(val repository: r7.c_2, val pokemonId: Int) : w0.t_2<List<PokemonVariant>> {

    override fun a(observer: w0.v_2<List<PokemonVariant>>) {
        val emitter = VariantsObserver(
                observer)
        // The observer receives the emitter before any result or error is produced.
        observer.c(emitter)
        try {
            // An id with no definition yields an empty list, not an error.
            emitter.onSuccess((repository.b as PokemonDefinitions).getDefinition(pokemonId)?.variants ?: emptyList())
        } catch (e: Throwable) {
            l0.s_2.l(e, emitter::onError)
        }
    }
}
