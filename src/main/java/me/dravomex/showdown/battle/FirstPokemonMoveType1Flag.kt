/*
 * Returns the flag at index 0; an empty list throws.
 */
package me.dravomex.showdown.battle

object FirstPokemonMoveType1Flag : (List<Boolean>) -> Boolean {
    override fun invoke(it: List<Boolean>): Boolean =
        it[0]
}
