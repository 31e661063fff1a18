/*
 * Presents one SearchEliteRaidGymItem: bind stores the item and fills an observable title,
 * subtitle and formatted trainer count message for the view.
 */
package app.elite.raid

import alert.support.Bindable2
import androidx.lifecycle.MutableLiveData
import app.icons.StringIds
import app.observable.MutableObservableData
import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.extensions.format
import me.dravomex.network.model.SearchEliteRaidGymItem

class EliteRaidGymItemPresenter(
    val onSelect: (SearchEliteRaidGymItem?) -> Unit,
    val onDismiss: (SearchEliteRaidGymItem?) -> Unit
) : Bindable2<Any> {

    val title = MutableObservableData<String?>(null)
    val subtitle = MutableObservableData<String?>(null)
    val messageHolder = MutableObservableData<StringDesc?>(null)

    var selectedItem: SearchEliteRaidGymItem? = null

    override fun bind(item: Any?) {
        // A non-null item of any other type throws ClassCastException here; null clears the title
        // and subtitle and formats the count as 0.
        this.selectedItem = item as SearchEliteRaidGymItem?

        title.setValue(selectedItem?.name)
        subtitle.setValue(selectedItem?.description)
        // The message is written straight into the backing LiveData
        (messageHolder.liveData as MutableLiveData<StringDesc?>).value =
            StringIds.trainerCountFormat.format(selectedItem?.trainerCount ?: 0)
    }
}
