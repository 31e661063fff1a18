/*
 * Returns the float at index 1 and throws if the list has fewer than two entries.
 */
package me.dravomex.showdown.battle

object CurrentPlayerOtherPokemon2CooldownRatioSelector :
    (List<Float>) -> Float {
    override fun invoke(p1: List<Float>): Float {
        return p1[1]
    }

}
