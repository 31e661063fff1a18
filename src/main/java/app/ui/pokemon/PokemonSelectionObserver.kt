/*
 * Holds the PokemonItem most recently bound and publishes its name through selectedDefinitionName,
 * or null when the bound value is null.
 */
package app.ui.pokemon

import alert.support.Bindable2
import app.model.PokemonItem
import app.observable.MutableObservableData

class PokemonSelectionObserver(
    val onSelected: (PokemonItem?) -> Unit
) : Bindable2<PokemonItem?> {
    /**
     * Set only by bind, which updates the name in the same call.
     */
    var selectedDefinition: PokemonItem? = null
        private set

    val selectedDefinitionName = MutableObservableData<String?>(null)

    override fun bind(data: PokemonItem?) {
        val selectedDefinition = data as PokemonItem?

        this.selectedDefinition = selectedDefinition
        selectedDefinitionName.value = selectedDefinition?.name
    }
}
