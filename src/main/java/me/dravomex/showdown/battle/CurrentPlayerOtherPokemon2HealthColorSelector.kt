/*
 * Returns the colour string at index 1 and throws if the list has fewer than two entries.
 */
package me.dravomex.showdown.battle

object CurrentPlayerOtherPokemon2HealthColorSelector :
    (List<String>) -> String {
    override fun invoke(p1: List<String>): String {
        return p1[1]
    }

}
