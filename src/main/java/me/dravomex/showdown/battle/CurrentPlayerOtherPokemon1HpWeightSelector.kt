/*
 * Returns the weight at index 0 and throws on an empty list.
 */
package me.dravomex.showdown.battle

object CurrentPlayerOtherPokemon1HpWeightSelector : (List<Float>) -> Float {
    override fun invoke(p1: List<Float>): Float {
        return p1[0]
    }

}
