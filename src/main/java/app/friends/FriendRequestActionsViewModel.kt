/*
 * Turns a bound friendship request into observable row fields: the name, a level badge, verified
 * and subscription flags, and a set of button enable flags. The button flags depend on whether
 * pendingRequests or sentRequests contains the current item, so both lists must be set before
 * bind, or updateButtons must be called again after they change. The click callbacks are held here
 * for the view to invoke.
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

class FriendRequestActionsViewModel(
    val onAcceptClick: (FriendshipRequestItem) -> Unit,
    val onDeclineClick: (FriendshipRequestItem) -> Unit,
    val onRemoveClick: (FriendshipRequestItem) -> Unit,
    private val featureFlags: FeatureFlags,
) : Bindable2<FriendshipRequestItem> {
    var sentRequests: List<FriendshipRequestItem>? = null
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
        // Only the exact value "verified" counts; a null item clears the flag.
        this.isVerified.value = response?.verified == "verified"
        // The subscription flag also needs the current app mode to support subscriptions, so the
        // same item can show it in one app and not in another.
        this.isSelfFlagged.value = response?.isSubscribed == true && AppModeChecks.supportsSubscriptions(AppState.currentApp)
        updateButtons()
    }

    fun updateButtons() {
        when {
            // if -> else if -> else
            pendingRequests?.contains(currentItem) == true -> {
                reportEnabled.value = false
                blockEnabled.value = false
                unblockEnabled.value = true

                acceptEnabled.value = false
                declineEnabled.value = true
                addEnabled.value = true
                cancelEnabled.value = false
                messageEnabled.value = true
            }
            sentRequests?.contains(currentItem) == true -> {
                reportEnabled.value = true
                blockEnabled.value = false
                unblockEnabled.value = true

                acceptEnabled.value = false
                declineEnabled.value = true
                addEnabled.value = false
                cancelEnabled.value = true
                messageEnabled.value = false
            }
            else -> {
                // Reached when neither list holds the item, including before either list has been
                // set.
                reportEnabled.value = false
                blockEnabled.value = true
                unblockEnabled.value = false

                acceptEnabled.value = true
                declineEnabled.value = false
                addEnabled.value = false
                cancelEnabled.value = true
                messageEnabled.value = true
            }
        }
    }

    val acceptEnabled = MutableObservableData(false)
    val declineEnabled = MutableObservableData(false)
    val cancelEnabled = MutableObservableData(true)
    val addEnabled = MutableObservableData(false)
    val blockEnabled = MutableObservableData(false)
    val unblockEnabled = MutableObservableData(false)
    val reportEnabled = MutableObservableData(false)
    val messageEnabled = MutableObservableData(true)

    val isVerified = MutableObservableData(false)

    val userName = MutableObservableData<String?>(null)
    val levelBadgeSource = MutableObservableData<StringDesc?>(null)
    val levelBadge = levelBadgeSource.ifNotNull()

    val isSelfFlagged = MutableObservableData(false)
    val selfFlaggedState: ObservableData<Boolean> = isSelfFlagged
}
