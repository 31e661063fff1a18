/*
 * Keeps the currently bound ScheduledPokemonItem and exposes its display name, built by textHelper
 * from the item's dex and variant; binding null clears both.
 */
package reservation.ui

import alert.support.Bindable2
import app.observable.MutableObservableData
import me.dravomex.network.model.ScheduledPokemonItem
import me.dravomex.utils.TextHelper

class ScheduledPokemonLabelViewModel(
        private val textHelper: TextHelper
        , val onItemSelected: (ScheduledPokemonItem) -> Unit
) : Bindable2<ScheduledPokemonItem> {
    var selectedItem: ScheduledPokemonItem? = null
    val label = MutableObservableData<String?>(null)

    override fun bind(item: ScheduledPokemonItem?) {
        selectedItem = item
        label.value = item?.let { textHelper.getPokemonName(it.dex, variantId = it.variant)
        }
    }
}
