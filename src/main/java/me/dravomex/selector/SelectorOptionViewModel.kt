/*
 * Binds one picker row. setItem pushes an option into item, and every display field is mapped from
 * it. The highlight compares the option's value against highlightedId.
 */
package me.dravomex.selector

import alert.support.PickerOption
import android.os.Parcelable
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import dev.icerock.moko.mvvm.livedata.map
import dev.icerock.moko.mvvm.livedata.mergeWith
import dev.icerock.moko.mvvm.livedata.distinct
import me.dravomex.utils.ItemViewModel

class SelectorOptionViewModel(val onSelect: (PickerOption) -> Unit) : ItemViewModel<PickerOption> {
    val item = MutableLiveData<PickerOption?>(null)

    val highlightedId = MutableLiveData<Parcelable?>(null)

    override fun setItem(value: PickerOption?) {
        item.value = value
    }

    val text = item.map { it?.text }
    val price = item.map { it?.price }
    val icon = item.map { it?.icon }
    val enabled = item.map { it?.enabled == true }
    val displaySubscriptionFreeLabel = item.map { it?.displaySubscriptionFreeLabel == true }

    val displayIcon = icon.map { it != null }
    /**
     * The price shows only when it exists and the free label is off. For example, a price with the
     * label on stays hidden.
     */
    val displayPrice = price.mergeWith(displaySubscriptionFreeLabel) { priceValue, freeLabel -> !freeLabel && priceValue != null }
    /**
     * Repeated equal values are dropped, so observers see only actual changes.
     */
    val enabledState = enabled.distinct()
    /**
     * With no item and a null highlightedId, both sides are null, so the row counts as
     * highlighted.
     */
    val itemHighlighted = item.mergeWith(highlightedId) { option, selectedId ->
        option?.value == selectedId
    }
}
