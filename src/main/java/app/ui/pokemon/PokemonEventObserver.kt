package app.ui.pokemon

import alert.support.Bindable2
import app.observable.MutableObservableData
import me.dravomex.metadata.PokemonEvent

class PokemonEventObserver(
    val onSelected: (PokemonEvent?) -> Unit
) : Bindable2<Any> {
    var selectedEvent: PokemonEvent? = null
        private set

    val selectedEventName = MutableObservableData<String?>(null)

    /**
     * Stores the bound event and publishes its name. Null clears both, and a value that is not an
     * event throws ClassCastException.
     */
    override fun bind(data: Any?) {
        val selectedEvent = data as PokemonEvent?

        this.selectedEvent = selectedEvent
        selectedEventName.value = selectedEvent?.name
    }
}
