/*
 * Picks the selector title: the "selected" string resource when an argument is given, and the
 * "empty" one when it is null.
 */
package me.dravomex.raid.autojoin

import app.observable.StringResolver
import ui.text.d_2
import ui.text.e_2
import app.icons.StringIds

object PokemonSelectorTitleFunction : (e_2?) -> d_2 {
    override fun invoke(p1: e_2?): d_2 {
        return if (p1 != null) {
            StringResolver.resource(
                StringIds.pokemonSelectorSelected
            )
        } else {
            StringResolver.resource(
                StringIds.pokemonSelectorEmpty
            )
        }
    }
}
