/*
 * Binds one friendship request into observable fields for a list row and sets the accept, decline
 * and cancel flags by whether pendingRequests contains it. pendingRequests must be set before
 * bind, or updateButtons must be run again after it changes, for the flags to match.
 */
package app.friends

import app.icons.StringIds
import me.dravomex.app.FeatureFlags
import me.dravomex.extensions.format
import me.dravomex.extensions.ifNotNull
import me.dravomex.network.model.FriendshipRequestItem
import app.observable.MutableObservableData
import app.observable.ObservableData
import alert.support.Bindable2
import text.StringDesc
import app.core2.AppModeChecks
import app.core2.AppState

class FriendRequestListViewModel(
    val onAcceptClick: (FriendshipRequestItem) -> Unit,
    val onDeclineClick: (FriendshipRequestItem) -> Unit,
    private val featureFlags: FeatureFlags,
) : Bindable2<FriendshipRequestItem> {
    var pendingRequests: List<FriendshipRequestItem>? = null

    var currentItem: FriendshipRequestItem? = null

    override fun bind(value: FriendshipRequestItem?) {
        val response = value as FriendshipRequestItem?
        currentItem = response
        userName.value = response?.username
        // Only positive levels get a badge
        levelBadgeSource.value = response?.level?.takeIf { it.toInt() > 0 }?.let {
            StringIds.levelBadgeFormat.format(it.toInt())
        }
        this.isVerified.value = response?.verified == "verified"
        this.isSelfFlagged.value = response?.isSubscribed == true && AppModeChecks.supportsSubscriptions(AppState.currentApp)

        updateButtons()
    }

    fun updateButtons() {
        // A null list, or an item not in the list, takes the else branch, which enables only
        // decline.
        if (pendingRequests?.contains(currentItem) == true) {
            declineEnabled.value = false
            cancelEnabled.value = true
            acceptEnabled.value = true
        } else {
            declineEnabled.value = true
            cancelEnabled.value = false
            acceptEnabled.value = false
        }
    }

    /**
     * These starting values hold only until the first bind sets all three.
     */
    val acceptEnabled = MutableObservableData(false)
    val declineEnabled = MutableObservableData(false)
    val cancelEnabled = MutableObservableData(false)

    val isVerified = MutableObservableData(false)

    val userName = MutableObservableData<String?>(null)
    val levelBadgeSource = MutableObservableData<StringDesc?>(null)
    val levelBadge = levelBadgeSource.ifNotNull()

    /**
     * True only for subscribed items when the current app mode supports subscriptions;
     * selfFlaggedState exposes the same value as read-only ObservableData.
     */
    val isSelfFlagged = MutableObservableData(false)
    val selfFlaggedState: ObservableData<Boolean> = isSelfFlagged
}
