/*
 * Copies one gym member item into observable fields for display: name, level badge, verified flag,
 * whether messaging is allowed and whether the member is featured. Each bind overwrites every
 * field, so nothing carries over from the previous item, and a null item resets all fields to null
 * or false.
 */
package app.torbetec.nav

import alert.support.Bindable2
import app.icons.StringIds
import auth.AuthManager
import app.observable.ObservableData as LiveData
import app.observable.MutableObservableData as MutableLiveData
import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.app.FeatureFlags
import me.dravomex.extensions.format
import me.dravomex.extensions.ifNotNull
import me.dravomex.network.model.GymMemberItem

class GymMemberViewModel(
    val authManager: AuthManager,
    val onPrimaryAction: (GymMemberItem) -> Unit,
    val onSecondaryAction: (GymMemberItem) -> Unit,
    val onTertiaryAction: (GymMemberItem) -> Unit,
    val featureFlags: FeatureFlags
) : Bindable2<Any> {

    var selectedItem: GymMemberItem? = null

    val gymName = MutableLiveData<String?>(null)
    val isVerified = MutableLiveData(false)
    val gymBadge = MutableLiveData<StringDesc?>(null)
    val hasBadge: LiveData<Boolean> = gymBadge.ifNotNull()

    val canMessage = MutableLiveData(false)
    val isFeatured = MutableLiveData(false)

    /**
     * The same object as isFeatured, so it changes exactly when the subscription flag does.
     */
    val showDetails: LiveData<Boolean> = isFeatured

    override fun bind(item: Any?) {
        // Null passes the cast, but any other non-null type throws ClassCastException.
        val member = item as GymMemberItem?
        selectedItem = member

        gymName.value = member?.username

        // The badge is only shown for a positive level
        gymBadge.value = selectedItem?.level?.toInt()?.takeIf { it > 0 }?.let { level ->
            StringIds.levelFormat.format(level)
        }

        isVerified.value = selectedItem?.isVerified ?: false

        // For example, a logged-in user viewing their own entry gets false.
        canMessage.value = authManager.isLoggedIn() && member?.userId != authManager.currentUserId()
        // A null item has no member to message.
        if (member == null) canMessage.value = false

        isFeatured.value = member?.isSubscribed == true
    }
}
