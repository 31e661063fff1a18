/*
 * Returns the icon id at index 1 and throws on lists shorter than two.
 */
package me.dravomex.showdown.battle

object CurrentPlayerOtherPokemon2MoveType1IconSelector :
    (List<Int>) -> Int {
    override fun invoke(p1: List<Int>): Int {
        return p1[1]
    }

}
