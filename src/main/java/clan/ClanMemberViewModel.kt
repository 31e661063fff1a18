/*
 * Holds the observable display state for one clan member row. bind casts the item to
 * ClanMemberItem, stores it in selectedMember, and derives the name, level badge, role flags,
 * removal flag and mute flag. The removal flag also consults authManager. The constructor
 * callbacks are stored here but never invoked in this code.
 */
package clan

import alert.support.Bindable2
import alert.support.DialogDefinition
import app.core2.AppModeChecks
import app.core2.AppState
import app.icons.StringIds
import app.observable.MutableObservableData
import app.observable.ObservableData
import auth.AuthManager
import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.app.FeatureFlags
import me.dravomex.extensions.format
import me.dravomex.extensions.ifNotNull
import me.dravomex.network.model.ClanMemberItem

class ClanMemberViewModel(
    val isOwnClan: Boolean,
    val authManager: AuthManager,
    val onProfile: (ClanMemberItem) -> Unit,
    val onMessage: (ClanMemberItem) -> Unit,
    val onRemove: (ClanMemberItem) -> Unit,
    val onBlock: (DialogDefinition) -> Unit,
    val featureFlags: FeatureFlags,
) : Bindable2<Any> {
    val clanNameField = MutableObservableData<String?>(null)
    val isOnline = MutableObservableData(false)
    val isLeader = MutableObservableData(false)
    val clanBadge = MutableObservableData<StringDesc?>(null)
    val hasBadge = clanBadge.ifNotNull()
    val canRemove = MutableObservableData(false)
    val isMuted = MutableObservableData(false)
    /**
     * canMute is the same object as isMuted, exposed read-only.
     */
    val canMute: ObservableData<Boolean> = isMuted
    var selectedMember: ClanMemberItem? = null

    override fun bind(member: Any?) {
        // A non-null value of another type throws ClassCastException, while null resets the name
        // and badge.
        val it = member?.let { member as ClanMemberItem }
        selectedMember = it
        clanNameField.value = it?.username
        // A badge is set only for a positive level, so level 0 or a missing level sets clanBadge
        // to null.
        clanBadge.value = selectedMember?.level?.takeIf { it > 0 }?.let {
            StringIds.levelFormat.format(
                it)
        }
        // The flag names differ from their sources: isLeader comes from isVerified, and isOnline
        // comes from isAdmin.
        isLeader.value = selectedMember?.isVerified == true
        isOnline.value = selectedMember?.isAdmin == true
        // Removal needs a logged-in user and a member whose userId differs from the current user's
        // id.
        canRemove.value = authManager.isLoggedIn() && it?.userId != authManager.currentUserId()
        isMuted.value = it?.isSubscribed == true && AppModeChecks.supportsSubscriptions(AppState.currentApp)
    }
}
