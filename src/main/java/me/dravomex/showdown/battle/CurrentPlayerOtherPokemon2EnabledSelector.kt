/*
 * Returns the flag at index 1 and throws if the list has fewer than two entries.
 */
package me.dravomex.showdown.battle

object CurrentPlayerOtherPokemon2EnabledSelector : (List<Boolean>) -> Boolean {
    override fun invoke(p1: List<Boolean>): Boolean {
        return p1[1]
    }

}
