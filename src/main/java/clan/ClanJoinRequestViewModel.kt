/*
 * Holds the observable display state for one join-request row. bind casts the incoming item to
 * ClanJoinRequestItem and keeps it in selectedItem. From it, bind sets the name, level badge, sent
 * flag and cancel flag. updateButtonState later compares selectedItem's joinRequestId with
 * requesterIds and ignoredIds to choose which controls show. The item must be bound and those
 * lists set before it is called, or it falls through to the default state.
 */
package clan

import app.core2.AppModeChecks
import app.core2.AppState
import alert.support.Bindable2
import app.icons.StringIds
import app.observable.MutableObservableData
import app.observable.ObservableData
import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.app.FeatureFlags
import me.dravomex.extensions.format
import me.dravomex.extensions.ifNotNull
import me.dravomex.network.model.ClanJoinRequestItem

/**
 * Row model for a join request. bind fills the observables from the item, and
 * updateButtonState picks which buttons show.
 */
class ClanJoinRequestViewModel(
    val onApprove: (ClanJoinRequestItem) -> Unit,
    val onDecline: (ClanJoinRequestItem) -> Unit,
    val onDetails: (ClanJoinRequestItem) -> Unit,
    val featureFlags: FeatureFlags,
) : Bindable2<Any> {
    val clanName = MutableObservableData<String?>(null)
    val isRequestSent = MutableObservableData(false)
    val clanBadge = MutableObservableData<StringDesc?>(null)
    val hasBadge = clanBadge.ifNotNull()
    val isJoinVisible = MutableObservableData(false)
    val isLoading = MutableObservableData(false)
    val isRejectVisible = MutableObservableData(false)
    val isActionEnabled = MutableObservableData(false)
    var selectedItem: ClanJoinRequestItem? = null
    val isCancelable = MutableObservableData(false)
    /**
     * canCancel is the same object as isCancelable, exposed as read-only observable data.
     */
    val canCancel: ObservableData<Boolean> = isCancelable
    var requesterIds: List<String>? = null
    var ignoredIds: List<String>? = null

    override fun bind(item: Any?) {
        // A non-null item of any other type throws ClassCastException, while null clears every
        // derived field.
        val it = item?.let { item as ClanJoinRequestItem }
        selectedItem = it
        clanName.value = it?.username
        // Only a positive level produces a badge. For example, level 3 is formatted with
        // StringIds.levelFormat, while level 0 or a missing level sets clanBadge to null.
        clanBadge.value = selectedItem?.level?.takeIf { it > 0 }?.let {
            StringIds.levelFormat.format(
                it)
        }
        isRequestSent.value = selectedItem?.isVerified == true
        // Cancel is offered only when the item is subscribed and the current app mode supports
        // subscriptions.
        isCancelable.value = it?.isSubscribed == true && AppModeChecks.supportsSubscriptions(AppState.currentApp)
    }

    fun updateButtonState() {
        // requesterIds is checked first, so an id present in both lists shows the loading state
        // with every button hidden and the action disabled.
        if (requesterIds?.contains(selectedItem?.joinRequestId) == true) {
            isActionEnabled.value = false
            isRejectVisible.value = false
            isJoinVisible.value = false
            isLoading.value = true
        } else if (ignoredIds?.contains(selectedItem?.joinRequestId) == true) {
            isActionEnabled.value = true
            isRejectVisible.value = false
            isJoinVisible.value = false
            isLoading.value = false
        } else {
            // By default the id is in neither list, so join and reject are shown while the action
            // stays disabled.
            isActionEnabled.value = false
            isRejectVisible.value = true
            isJoinVisible.value = true
            isLoading.value = false
        }
    }
}
