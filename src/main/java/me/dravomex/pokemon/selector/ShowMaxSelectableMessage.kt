/*
 * Event that makes the listener show the max_selectable_reached string formatted with the model's
 * maxSelectable.
 */
package me.dravomex.pokemon.selector

import me.dravomex.extensions.format
import app.icons.StringIds

class ShowMaxSelectableMessage(private val model: AllPokemonSelectorViewModel) : (AllPokemonSelectorViewModel.SelectorEvents) -> Unit {

    override fun invoke(listener: AllPokemonSelectorViewModel.SelectorEvents) {
        listener.showMessage(StringIds.max_selectable_reached.format(model.maxSelectable))
    }
}
