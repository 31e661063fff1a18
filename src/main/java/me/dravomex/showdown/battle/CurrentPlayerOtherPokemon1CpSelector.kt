/*
 * Returns the entry at index 0, passing a null through unchanged; empty lists throw.
 */
package me.dravomex.showdown.battle

import text.DisplayText

object CurrentPlayerOtherPokemon1CpSelector :
    (List<DisplayText?>) -> DisplayText? {
    override fun invoke(p1: List<DisplayText?>): DisplayText? {
        return p1[0]
    }

}
