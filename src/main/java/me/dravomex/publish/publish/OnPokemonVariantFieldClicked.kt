/*
 * Keeps the PokemonItem given at construction and passes that same item to
 * showPokemonVariantSelector on every invoke.
 */
package me.dravomex.publish.publish

import app.model.PokemonItem

class OnPokemonVariantFieldClicked(private val item: PokemonItem) : (PublishViewModel.Events) -> Unit {
    override fun invoke(events: PublishViewModel.Events) {
        events.showPokemonVariantSelector(item)
    }

}
