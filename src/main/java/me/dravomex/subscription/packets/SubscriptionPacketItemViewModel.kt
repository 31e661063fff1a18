/*
 * Holds one packet row's display state and tracks whether the row matches the packet selected
 * elsewhere. bind and setSelectedItem each recompute selected, and strokeColorHex follows
 * selected. onItemSelected is kept for callers and is not invoked in this class.
 */
package me.dravomex.subscription.packets

import app.observable.map
import app.observable.MutableObservableData
import app.observable.ObservableData
import subscription.SubscriptionPacket
import alert.support.Bindable2

class SubscriptionPacketItemViewModel(
    val onItemSelected: (SubscriptionPacket) -> Unit
) : Bindable2<SubscriptionPacket> {

    val selected = MutableObservableData(false)
    val title = MutableObservableData<String?>(null)
    val subtitle = MutableObservableData<String?>(null)
    val color = MutableObservableData<String?>("#D9D9D9")


    /**
     * Gives a purple stroke while selected and otherwise "#22FFFFFF".
     */
    val strokeColorHex: ObservableData<String> = selected.map { selected ->
        if (selected) "#874DD1" else "#22FFFFFF"
    }

    var item: SubscriptionPacket? = null
        private set
    private var selectedItem: SubscriptionPacket? = null

    /**
     * Returns true only when b is non-null and both packets share meta id, planId and offerId. Two
     * null packets never match.
     */
    private fun isSameItem(a: SubscriptionPacket?, b: SubscriptionPacket?) =
        b != null && a?.meta?.id == b.meta.id
                && a.meta.planId == b.meta.planId
                && a.meta.offerId == b.meta.offerId

    override fun bind(data: SubscriptionPacket?) {
        item = data
        // A selection set before this row was bound is applied to the new data here.
        selected.value = isSameItem(data, selectedItem)
        title.value = data?.meta?.translatedName
        subtitle.value = data?.meta?.iconUrl
        color.value = data?.meta?.backgroundColorHex
    }

    fun setSelectedItem(item: SubscriptionPacket?) {
        selectedItem = item
        selected.value = isSameItem(this.item, item)
    }

}
