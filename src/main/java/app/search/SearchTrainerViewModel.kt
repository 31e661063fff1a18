/*
 * Turns one SearchTrainersItem into observable display and button state for a trainer search row.
 * bind stores the item, then fills the avatar, level label, verified and favorite flags, and calls
 * updateButtons. updateButtons derives the add, accept and remove button flags and the button
 * label from the item's friendship status and the externally set friends and pendingRequests
 * lists. The two action callbacks and featureFlags are held for the row's owner.
 */
package app.search

import alert.support.Bindable2
import app.core2.AppModeChecks
import app.core2.AppState
import app.observable.StringResolver
import app.icons.DrawableIds
import app.icons.StringIds
import app.raid3.BrideNorUtilsKt
import me.dravomex.app.FeatureFlags
import me.dravomex.extensions.format
import me.dravomex.extensions.ifNotNull
import me.dravomex.network.model.FriendshipStatus
import me.dravomex.network.model.SearchTrainersItem
import app.observable.ObservableData as d_2
import app.observable.MutableObservableData as f_2
import ui.text.e_2

class SearchTrainerViewModel(
    val onPrimaryAction: (SearchTrainersItem?) -> Unit,
    val onSecondaryAction: (SearchTrainersItem?) -> Unit,
    val featureFlags: FeatureFlags
) : Bindable2<SearchTrainersItem> {

    /**
     * These observable values start empty or false, with buttonLabel set to the ADD value, until
     * the first bind with a non-null item.
     */
    val avatarUrl: f_2<e_2?> = f_2(null)
    val countLabel: f_2<e_2?> = f_2(null)
    /**
     * hasCount is derived from countLabel rather than set directly.
     */
    val hasCount: d_2<Boolean> = countLabel.ifNotNull()
    val isVerified: f_2<Boolean> = f_2(false)
    val showAddButton: f_2<Boolean> = f_2(false)
    val showAcceptButton: f_2<Boolean> = f_2(false)
    val showRemoveButton: f_2<Boolean> = f_2(false)
    val buttonLabel: f_2<Int> = f_2(BrideNorUtilsKt.getIntValue(DrawableIds.ADD))
    val isFavorite: f_2<Boolean> = f_2(false)

    /**
     * selectedItem is the item last passed to bind. friends and pendingRequests are assigned from
     * outside and read by updateButtons, which can be called again after they change.
     */
    var selectedItem: SearchTrainersItem? = null
    var friends: List<SearchTrainersItem>? = null
    var pendingRequests: List<SearchTrainersItem>? = null

    /**
     * A null item clears selectedItem but leaves every observable field at its previous value.
     */
    override fun bind(o: SearchTrainersItem?) {
        val item: SearchTrainersItem? = o as SearchTrainersItem?
        selectedItem = item

        if (item != null) {
            // avatarUrl receives the username wrapped by StringResolver.raw, or null when the
            // username is missing.
            avatarUrl.value = (item.username?.let {
                StringResolver.raw(it)
            })
            // For example, level 5 becomes LEVEL_X formatted with 5. A missing level or one at or
            // below 0 leaves countLabel null.
            countLabel.value = (item.level?.takeIf { it.toInt() > 0 }?.let {
                StringIds.LEVEL_X.format(it.toInt())
            })
            // This is an exact string comparison, so any value other than "verified", including
            // null, gives false.
            isVerified.value = item.verified == "verified"
            // updateButtons reads selectedItem, so it must run after the assignment above.
            updateButtons()
            // Favorite requires both a subscribed item and an app mode that supports
            // subscriptions.
            isFavorite.value = item.isSubscribed && AppModeChecks.supportsSubscriptions(AppState.currentApp)
        }
    }

    fun updateButtons() {
        val item = selectedItem
        val friendshipStatus = item?.friendshipStatus
        // status is Unit for any item with a known friendship status and null otherwise. The null
        // case hides the add button below.
        val status = if (item != null && friendshipStatus != null) {
            when (friendshipStatus) {
                FriendshipStatus.NotFriends -> run {
                    showAddButton.value = true
                    // Membership is decided by contains, which means SearchTrainersItem equality.
                    // In this branch buttonLabel is left as it was.
                    if (friends != null && friends.orEmpty().contains(selectedItem)) {
                        showAcceptButton.value = false
                        showRemoveButton.value = true
                    } else if (pendingRequests != null && pendingRequests.orEmpty().contains(selectedItem)) {
                        showAcceptButton.value = false
                        showRemoveButton.value = false
                        buttonLabel.value = BrideNorUtilsKt.getIntValue(DrawableIds.ACCEPT)
                    } else {
                        // When the item is in neither list, the accept button is shown and the
                        // label is reset to the ADD value.
                        showAcceptButton.value = true
                        showRemoveButton.value = false
                        buttonLabel.value = BrideNorUtilsKt.getIntValue(DrawableIds.ADD)
                    }
                    Unit
                }
                // For Friends, RequestSent and PendingResponse, only showAddButton changes. The
                // accept and remove flags and the label keep their earlier values.
                FriendshipStatus.Friends -> {
                    showAddButton.value = false
                    Unit
                }
                FriendshipStatus.RequestSent -> {
                    showAddButton.value = false
                    Unit
                }
                FriendshipStatus.PendingResponse -> {
                    showAddButton.value = false
                    Unit
                }
            }
        } else {
            null
        }
        if (status == null) {
            showAddButton.value = false
        }
    }
}
