/*
 * Returns the flag at index 0 and throws if the list is empty.
 */
package me.dravomex.showdown.battle

object CurrentPlayerOtherPokemon1EnabledSelector : (List<Boolean>) -> Boolean {
    override fun invoke(p1: List<Boolean>): Boolean {
        return p1[0]
    }

}
