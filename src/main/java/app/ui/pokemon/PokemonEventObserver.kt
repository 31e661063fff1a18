/*
 * Holds the PokemonEvent most recently bound and exposes its name as observable data for the UI to
 * watch.
 */
package app.ui.pokemon

import alert.support.Bindable2
import app.observable.MutableObservableData
import me.dravomex.metadata.PokemonEvent

class PokemonEventObserver(
    val onSelected: (PokemonEvent?) -> Unit
) : Bindable2<PokemonEvent?> {
    /**
     * Changed only by bind, which updates selectedEventName in the same call.
     */
    var selectedEvent: PokemonEvent? = null
        private set

    val selectedEventName = MutableObservableData<String?>(null)

    /**
     * Stores the bound event and publishes its name. Null clears both.
     */
    override fun bind(data: PokemonEvent?) {
        val selectedEvent = data as PokemonEvent?

        this.selectedEvent = selectedEvent
        selectedEventName.value = selectedEvent?.name
    }
}
