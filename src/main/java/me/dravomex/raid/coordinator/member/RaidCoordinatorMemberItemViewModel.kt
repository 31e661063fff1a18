/*
 * Turns one raid member item into observable fields that a list row can bind to. bind recomputes
 * every field except showNudgeFlag from the item and the signed-in user, so a reused row keeps no
 * values from its last item. Some fields are derived from ones set just before them in bind:
 * hasSubtitle and canInvite read subtitleText, and hasStatus reads statusText. The order of those
 * setValue calls therefore matters. The click callbacks are only tested for null here, to decide
 * which buttons show. displayNudgeButton is the single derived observable, and it follows
 * showKickButton and showNudgeFlag.
 */
package me.dravomex.raid.coordinator.member

import app.raid3.BrideNorUtilsKt
import auth.AuthManager
import alert.support.Bindable2
import app.observable.mediatorOf as d
import java.util.Objects
import me.dravomex.app.FeatureFlags
import me.dravomex.extensions.format
import me.dravomex.network.model.BrideNorMemberItem
import me.dravomex.utils.TextHelper
import app.observable.ObservableData as d_2
import app.observable.MutableObservableData as f_2
import ui.text.e_2
import app.icons.StringIds

class RaidCoordinatorMemberItemViewModel(
    private val authManager: AuthManager,
    private val textHelper: TextHelper,
    private val onProfileClick: ((BrideNorMemberItem) -> Unit)?,
    private val onReportClick: ((BrideNorMemberItem) -> Unit)?,
    private val onNudgeClick: ((BrideNorMemberItem) -> Unit)?,
    private val onKickClick: ((BrideNorMemberItem) -> Unit)?,
    private val onRemoveClick: ((BrideNorMemberItem) -> Unit)?,
    private val featureFlags: FeatureFlags
    ) : Bindable2<BrideNorMemberItem> {

    /**
     * Holds the most recently bound item. Only bind reads or writes it.
     */
    private var currentItem: BrideNorMemberItem? = null

    val nameText = f_2<String?>(null)
    val levelValue = f_2<Int?>(null)
    val isFriend = f_2(false)
    val isItemPresent = f_2(false)
    /**
     * Exposes the same object under the read-only ObservableData type, so observers cannot set it.
     */
    val isItemPresentLive: d_2<Boolean> get() = isItemPresent
    val subtitleText = f_2<String?>(null)
    val subtitleTextLive: d_2<String?> get() = subtitleText
    val canInvite = f_2(false)
    val showReportButton = f_2(false)
    val showNudgeButton = f_2(false)
    val rating = f_2<e_2?>(null)
    val ratingLive: d_2<e_2?> get() = rating
    val showKickButton = f_2(false)
    val showNudgeFlag = f_2(false)
    /**
     * Recomputed whenever either source changes, and true only when both are true. For example,
     * kick true and nudge false gives false.
     */
    val displayNudgeButton: d_2<Boolean> = d(showKickButton, showNudgeFlag) { kick, nudge -> kick && nudge }
    val isRecent = f_2(false)
    val isRecentLive: d_2<Boolean> get() = isRecent
    val hasPendingStatus = f_2(false)
    val hasPendingStatusLive: d_2<Boolean> get() = hasPendingStatus
    val statusText = f_2<String?>(null)
    val hasStatus = f_2(false)
    val hasSubtitle = f_2(false)

    private val isOwnerFlag = f_2(false)
    val isOwnerLive: d_2<Boolean> get() = isOwnerFlag

    override fun bind(item: BrideNorMemberItem?) {
        // The item must be a BrideNorMemberItem or null; any other type throws ClassCastException.
        // With null, isItemPresent ends up false.
        currentItem = item as BrideNorMemberItem?
        val level = currentItem?.level
        // The level is appended only when it is positive. For example, username "Rook" with level
        // 12 gives "Rook, 12", while level 0 or null gives just "Rook".
        nameText.setValue(if (level != null && level > 0) "${currentItem?.username}, ${currentItem?.level}" else currentItem?.username)
        levelValue.setValue(currentItem?.level)
        isFriend.setValue(if (currentItem != null) BrideNorUtilsKt.isVerifiedItem(currentItem!!) else false)
        subtitleText.setValue(textHelper.formatWelsaLix(currentItem?.welsaLix))
        // Reads the subtitle value set on the line above, so it must stay after that setValue.
        hasSubtitle.setValue(!subtitleText.value.isNullOrEmpty())
        // Inviting needs a non-empty subtitle and a member who is not the signed-in user.
        canInvite.setValue(authManager.currentUserId() != currentItem?.id && !subtitleText.value.isNullOrEmpty())
        // A null kickState counts as not kicked, because only an explicit true hides the button.
        showReportButton.setValue(authManager.isLoggedIn() && onReportClick != null && authManager.currentUserId() != currentItem?.id && currentItem?.kickState?.isKicked != true)
        showNudgeButton.setValue(authManager.isLoggedIn() && onNudgeClick != null && authManager.currentUserId() != currentItem?.id)
        showKickButton.setValue(authManager.isLoggedIn() && onKickClick != null && authManager.currentUserId() != currentItem?.id && currentItem?.kickState?.isKicked != true)
        val memberScore = if (currentItem != null) BrideNorUtilsKt.getMemberScore(currentItem!!) else null
        // A missing score clears the rating instead of formatting a zero.
        rating.setValue(if (memberScore != null) format(StringIds.memberScoreFormat, memberScore.toDouble()) else null)
        val score = if (currentItem != null) BrideNorUtilsKt.getMemberScore(currentItem!!) else null
        // Only a strictly positive score counts. A score of 0 leaves isRecent false.
        isRecent.setValue(score != null && score.toDouble() > 0.0)
        // The state must match one of the two strings exactly, and a null userState gives false.
        hasPendingStatus.setValue(currentItem?.userState in arrayOf("sent_request", "raid_completed"))
        statusText.setValue(if (currentItem != null) textHelper.joinAddress(currentItem!!.cityName, currentItem!!.stateName, currentItem!!.countryName) else null)
        // Only null counts as no status, so an empty string returned by joinAddress still sets
        // hasStatus to true.
        hasStatus.setValue(statusText.value != null)
        isItemPresent.setValue(currentItem != null)
        // Only an explicit isOwner of true sets the flag, so null and false both give false.
        isOwnerFlag.setValue(
            if (currentItem?.isOwner == true) {
                Objects.requireNonNull(featureFlags)
                true
            } else {
                false
            }
        )
    }
}
