package app.elite.raid

import alert.support.Bindable2
import androidx.lifecycle.MutableLiveData
import app.icons.StringIds
import me.dravomex.extensions.format
import me.dravomex.network.model.SearchEliteRaidGymItem

class EliteRaidGymItemPresenter(
    private val onSelect: (SearchEliteRaidGymItem?) -> Unit,
    private val onDismiss: (SearchEliteRaidGymItem?) -> Unit
) : Bindable2<Any> {

    val title = n9.f_2<String?>(null)
    val subtitle = n9.f_2<String?>(null)
    val messageHolder = n9.f_2<q9.e_2?>(null)

    private var selectedItem: SearchEliteRaidGymItem? = null

    /**
     * A non-null item of any other type fails the cast; a null item yields null title and subtitle
     * and a trainer count of 0.
     */
    override fun bind(item: Any?) {
        this.selectedItem = item as SearchEliteRaidGymItem?

        title.f(selectedItem?.name)
        subtitle.f(selectedItem?.description)
        // The message is written straight into the backing LiveData
        (messageHolder.a as MutableLiveData<q9.e_2?>).value =
            StringIds.trainerCountFormat.format(selectedItem?.trainerCount ?: 0)
    }
}
