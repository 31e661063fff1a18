/*
 * Row view model for one BrideNorMemberItem. bind stores the item and pushes its username and host
 * flag into observable values; onSelect and onRemove are callbacks passed in by whoever creates
 * the row.
 */
package bridenor

import alert.support.Bindable2
import app.observable.MutableObservableData
import app.observable.ObservableData
import me.dravomex.app.FeatureFlags
import me.dravomex.network.model.BrideNorMemberItem

class BrideNorMemberViewModel(
    val onSelect: (item: BrideNorMemberItem) -> Unit,
    val onRemove: (item: BrideNorMemberItem) -> Unit,
    private val featureFlags: FeatureFlags,
) : Bindable2<BrideNorMemberItem> {

    var selectedMember: BrideNorMemberItem? = null

    private val mutableName = MutableObservableData<String?>(null)
    val name: ObservableData<String?> = mutableName

    private val mutableIsHost = MutableObservableData<Boolean>(false)
    val isHost: ObservableData<Boolean> = mutableIsHost

    override fun bind(item: BrideNorMemberItem?) {
        selectedMember = item
        mutableName.value = item?.username
        // The host flag is true only when isOwner is true and the feature flag is on; a null item
        // or a null isOwner gives false.
        mutableIsHost.value = item?.isOwner == true && featureFlags.isRoomHostItemEnabled
    }
}
