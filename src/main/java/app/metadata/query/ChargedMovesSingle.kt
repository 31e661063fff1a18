package app.metadata.query

import me.dravomex.metadata.MoveItem
import me.dravomex.metadata.PokemonDefinitions

class ChargedMovesSingle(
        val repository: r7.c_2,
        val language: String
) : w0.t_2<List<MoveItem>> {

    override fun a(observer: w0.v_2<List<MoveItem>>) {
        val emitter =
                ChargedMovesObserver(observer)
        // The observer receives the emitter before any result or error is produced.
        observer.c(emitter)
        try {
            // Stable sort: equal localized names keep repository order. A failed cast or sort
            // reaches the catch.
            emitter.onSuccess((repository.b as PokemonDefinitions).chargedMoves.sortedWith(ChargedMoveNameComparator(language)))
        } catch (e: Throwable) {
            l0.s_2.l(e, emitter::onError)
        }
    }
}
