/*
 * Holds the display state for one raid member row as observable fields that a view binds to. bind
 * takes a member item, or null, and recomputes every field from it together with the current user
 * from authManager, the formatting helpers in textHelper and which click callbacks were supplied.
 * Several fields are derived from fields set earlier in the same bind, so the order of assignments
 * matters. The callbacks are exposed for the view to invoke; this class never calls them.
 */
package app.raid2

import alert.support.Bindable2
import androidx.lifecycle.MutableLiveData
import app.icons.StringIds
import app.observable.MutableObservableData
import app.observable.ObservableData
import app.raid3.BrideNorUtilsKt
import auth.AuthManager
import me.dravomex.app.FeatureFlags
import me.dravomex.extensions.format
import me.dravomex.extensions.ifNotNull
import me.dravomex.network.model.BrideNorMemberItem
import me.dravomex.utils.TextHelper
import dev.icerock.moko.resources.desc.StringDesc

class BrideNorMemberState(
    private val authManager: AuthManager,
    private val textHelper: TextHelper,
    val onInviteClick: ((BrideNorMemberItem) -> Unit)?,
    val onKickClick: ((BrideNorMemberItem) -> Unit)?,
    val onTradeClick: ((BrideNorMemberItem) -> Unit)?,
    val onPromoteClick: ((BrideNorMemberItem) -> Unit)?,
    private val featureFlags: FeatureFlags
) : Bindable2<BrideNorMemberItem> {
    val title = MutableObservableData<String?>(null)
    val level = MutableObservableData<Int?>(null)
    val isLeader = MutableObservableData<Boolean>(false)
    private val _isVisible = MutableObservableData<Boolean>(false)
    val isVisible: ObservableData<Boolean> = _isVisible
    private val _subtitle = MutableObservableData<String?>(null)
    val subtitle: ObservableData<String?> = _subtitle
    val showMessageButton = MutableObservableData<Boolean>(false)
    val showKickButton = MutableObservableData<Boolean>(false)
    val showInviteButton = MutableObservableData<Boolean>(false)
    val showActionButtons = MutableObservableData<Boolean>(false)
    private val _distance = MutableObservableData<StringDesc?>(null)
    val distance: ObservableData<StringDesc?> = _distance
    private val _hasDistance = MutableObservableData<Boolean>(false)
    val hasDistance: ObservableData<Boolean> = _hasDistance
    val pokemonIcon = MutableObservableData<StringDesc?>(null)

    init {
        MutableLiveData<Any?>().value = null
        LinkedHashMap<Any?, Any?>()
        pokemonIcon.ifNotNull()
    }

    private val _isRequestPending = MutableObservableData<Boolean>(false)
    val isRequestPending: ObservableData<Boolean> = _isRequestPending
    val statusText = MutableObservableData<String?>(null)
    val hasStatusText = MutableObservableData<Boolean>(false)
    val hasSubtitle = MutableObservableData<Boolean>(false)
    private val _isFeatured = MutableObservableData<Boolean>(false)
    val isFeatured: ObservableData<Boolean> = _isFeatured
    /**
     * Keeps the last bound item, possibly null, so click handlers can pass it to the callbacks.
     */
    var selectedMember: BrideNorMemberItem? = null

    override fun bind(item: BrideNorMemberItem?) {
        val member = item
        this.selectedMember = member
        // Appends the level only when it is positive. For example, username "Ash" with level 5
        // gives "Ash, 5", while level 0 or null gives "Ash". A null member gives a null title.
        val s: String? = if (member != null) member.level?.let { gradeVal ->
            if (gradeVal > 0) "${member.username}, ${member.level}" else member.username
        } ?: member.username else null
        title.setValue(s)
        level.setValue(member?.level)
        // Leader status comes from isVerifiedItem. It falls back to false when no member is bound.
        isLeader.setValue(member?.let { BrideNorUtilsKt.isVerifiedItem(it) } ?: false)
        _subtitle.setValue(textHelper.formatWelsaLix(member?.welsaLix))
        val subtitle = _subtitle.value
        // Reads back the subtitle just set, so it must run after the assignment above. Both null
        // and empty count as no subtitle.
        hasSubtitle.setValue(!(subtitle == null || subtitle.isEmpty()))
        val subtitle2 = _subtitle.value
        // The message button needs a non-empty subtitle and a member who is not the logged-in
        // user.
        showMessageButton.setValue((authManager.userId != member?.id) && !subtitle2.isNullOrEmpty())
        // The kick button requires a login, a kick callback, someone other than the current user,
        // and a member not already marked as kicked. A null kickState counts as not kicked.
        showKickButton.setValue((authManager.isLoggedIn() && onKickClick != null) && (authManager.userId != member?.id) && (member?.kickState?.isKicked != true))
        // The invite button depends on onTradeClick being set, not onInviteClick.
        showInviteButton.setValue((authManager.isLoggedIn() && onTradeClick != null) && (authManager.userId != member?.id))
        // Must run after the two button flags above, because it reads their freshly set values.
        showActionButtons.setValue(showKickButton.value == true || showInviteButton.value == true)
        val scoring = member?.let { BrideNorUtilsKt.getMemberScore(it) }
        // A null score leaves the distance text null. Otherwise the score is formatted with the
        // km_format string as a Double.
        _distance.setValue(scoring?.let { format(StringIds.km_format, it.toDouble()) })
        // Computes the score a second time and counts a distance only when it is above zero, so a
        // score of 0 yields formatted text but hasDistance false.
        _hasDistance.setValue((member != null) && (BrideNorUtilsKt.getMemberScore(member)?.toDouble()?.takeIf { it > 0 } != null))
        // Pending covers both the "sent_request" and the "raid_completed" user states. A null
        // state or a null member gives false.
        _isRequestPending.setValue(member?.userState in arrayOf("sent_request", "raid_completed"))
        statusText.setValue(if (member != null) textHelper.joinAddress(member.cityName, member.stateName, member.countryName) else null)
        // Only a null result hides the status text; an empty joined address still counts as
        // present.
        hasStatusText.setValue(null != statusText.value)
        _isVisible.setValue(member != null)
        _isFeatured.setValue(member?.isOwner == true)
    }
}
