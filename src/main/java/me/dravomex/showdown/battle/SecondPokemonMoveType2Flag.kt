/*
 * Returns the flag at index 1; lists shorter than two throw.
 */
package me.dravomex.showdown.battle

object SecondPokemonMoveType2Flag : (List<Boolean>) -> Boolean {
    override fun invoke(it: List<Boolean>): Boolean =
        it[1]
}
