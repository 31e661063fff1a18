/*
 * Drives one selectable row for a PokemonSelectorItem through a label and a checked flag. bind
 * sets the item and label, and setSelectedItems sets the selection. Each of them recomputes
 * checked, so they can be called in either order.
 */
package app.selection

import alert.support.Bindable2
import app.metadata.query.PokemonSelectorItem
import app.observable.MutableObservableData
import app.observable.StringResolver
import me.dravomex.utils.TextHelper
import dev.icerock.moko.resources.desc.StringDesc

class SelectionViewModel(
    private val textHelper: TextHelper,
    val onItemSelected: (PokemonSelectorItem) -> Unit,
    val onItemDeselected: (PokemonSelectorItem) -> Unit,
    private val compact: Boolean
): Bindable2<PokemonSelectorItem> {
    val label = MutableObservableData<StringDesc?>(null)
    val checked = MutableObservableData<Boolean>(false)
    var currentItem: PokemonSelectorItem? = null
    private var selectedItems: List<PokemonSelectorItem>? = null

    override fun bind(data: PokemonSelectorItem?) {
        currentItem = data as PokemonSelectorItem?
        label.value = if (compact) {
            textHelper.getEventTag(currentItem?.dex, currentItem?.variant)
        } else {
            textHelper.getPokemonName(currentItem?.dex, variantId = currentItem?.variant)?.let(StringResolver::raw)
        }
        checked.value = isCurrentSelected()
    }

    /**
     * Matches on dex and variant only, not identity: an item with the same dex but another variant
     * does not count. Returns false for a null or empty selection or a null current item.
     */
    fun isCurrentSelected(): Boolean {
        val selected = selectedItems ?: return false
        if (selected.isEmpty()) return false
        for (item in selected) {
            if (currentItem != null && item.dex == currentItem!!.dex && item.variant == currentItem!!.variant) {
                return true
            }
        }
        return false
    }

    fun setSelectedItems(items: List<PokemonSelectorItem>?) {
        selectedItems = items
        checked.value = isCurrentSelected()
    }
}
