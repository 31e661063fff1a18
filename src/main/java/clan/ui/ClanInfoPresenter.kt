/*
 * Holds one clan search result for display. bind stores the item as selectedClan and spreads its
 * fields into observable values a view can watch, falling back to defaults when the item or a
 * field is null. hasDescription is derived from clanDescription, so it follows every bind. The two
 * callbacks are only stored here.
 */
package clan.ui

import alert.support.Bindable2
import app.icons.StringIds
import app.observable.MutableObservableData
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.clan.ClanColor
import me.dravomex.clan.ClanLogo
import me.dravomex.extensions.format
import me.dravomex.extensions.mapStringToVisibility
import me.dravomex.network.model.SearchClanItem
import app.observable.MutableObservableData as MutableLiveData

class ClanInfoPresenter(
    val onClanSelected: (SearchClanItem?) -> Unit,
    val onClanAction: (SearchClanItem?) -> Unit
) : Bindable2<SearchClanItem> {

    var selectedClan: SearchClanItem? = null

    val clanName = MutableLiveData<String?>(null)
    val clanLogo = MutableObservableData<ImageResource>(ClanLogo.default.descriptionRes)
    val clanColor = MutableLiveData<String>(ClanColor.Primary.hex)
    val clanDescription = MutableLiveData<String?>(null)
    val hasDescription = clanDescription.mapStringToVisibility()
    val clanStats = MutableLiveData<StringDesc?>(null)
    val isMember = MutableLiveData<Boolean?>(false)

    override fun bind(data: SearchClanItem?) {
        selectedClan = data
        clanName.value = data?.name
        clanLogo.value = ClanLogo.findByKey(data?.logo).descriptionRes
        clanColor.value = data?.color ?: ClanColor.Primary.hex
        clanDescription.value = data?.description
        // A null item, or a null count, shows as 0 in the formatted trainers-count string.
        clanStats.value = StringIds.trainersCount.format(
            data?.trainerCount ?: 0,
            data?.maxTrainerCount ?: 0
        )
        // This is true only for a non-null item whose isWorldwide is exactly false, so a null
        // isWorldwide also gives false.
        isMember.value = data != null && (data.isWorldwide == false)
    }
}
