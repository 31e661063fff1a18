/*
 * Binds a clan search result into observable name, tag and badge values and remembers it as
 * selectedClan; the two callbacks are only stored here.
 */
package clan.ui

import alert.support.Bindable2
import app.icons.StringIds
import app.observable.MutableObservableData as MutableLiveData
import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.extensions.format
import me.dravomex.extensions.mapStringToVisibility
import me.dravomex.network.model.SearchClanItem

class ClanSearchPresenter(
    val onClanSelected: (SearchClanItem?) -> Unit,
    val onClanAction: (SearchClanItem?) -> Unit
) : Bindable2<SearchClanItem> {

    var selectedClan: SearchClanItem? = null

    val clanName = MutableLiveData<String?>(null)
    val clanTag = MutableLiveData<String?>(null)

    init {
        clanTag.mapStringToVisibility()
    }

    val clanBadge = MutableLiveData<StringDesc?>(null)

    override fun bind(data: SearchClanItem?) {
        selectedClan = data
        clanName.value = data?.name
        // The tag value is taken from the item's description field.
        clanTag.value = data?.description
        // Member counts default to 0 when the item or a count is null.
        clanBadge.value = StringIds.trainersCount.format(
            data?.trainerCount ?: 0,
            data?.maxTrainerCount ?: 0
        )
    }

}
