package app.metadata.query

import me.dravomex.metadata.MoveItem
import me.dravomex.metadata.PokemonDefinitions

class PokemonFastMovesSingle(
        val repository: r7.c_2,
        val pokemonId: Int,
        val form: Int?,
        val language: String
) : w0.t_2<List<MoveItem>> {

    override fun a(observer: w0.v_2<List<MoveItem>>) {
        val emitter =
                PokemonFastMovesObserver(observer)
        // The observer receives the emitter before any result or error is produced.
        observer.c(emitter)
        // form goes to the lookup unchanged, null included.
        try {
            (repository.b as PokemonDefinitions).getPokemonFastMoves(pokemonId, form)?.let {
                // Stable sort: moves with equal localized names keep their lookup order.
                emitter.onSuccess(it.sortedWith(PokemonFastMoveComparator(language)))
            }
        } catch (e: Throwable) {
            l0.s_2.l(e, emitter::onError)
        }
    }
}
