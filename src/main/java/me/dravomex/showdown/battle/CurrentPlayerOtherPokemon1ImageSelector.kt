/*
 * Returns the image string at index 0 and throws on an empty list.
 */
package me.dravomex.showdown.battle

object CurrentPlayerOtherPokemon1ImageSelector :
    (List<String>) -> String {
    override fun invoke(p1: List<String>): String {
        return p1[0]
    }

}
