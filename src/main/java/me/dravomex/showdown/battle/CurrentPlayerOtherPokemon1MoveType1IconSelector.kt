/*
 * Returns the icon id at index 0 and throws if the list is empty.
 */
package me.dravomex.showdown.battle

object CurrentPlayerOtherPokemon1MoveType1IconSelector :
    (List<Int>) -> Int {
    override fun invoke(p1: List<Int>): Int {
        return p1[0]
    }

}
