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
import app.observable.ObservableData
import app.observable.MutableObservableData
import dev.icerock.moko.resources.desc.StringDesc
import app.icons.StringIds

/**
 * One member row in the raid coordinator list. A null onReportClick, onNudgeClick or onKickClick
 * keeps the matching button hidden.
 */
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

    private var currentItem: BrideNorMemberItem? = null

    val nameText = MutableObservableData<String?>(null)
    val levelValue = MutableObservableData<Int?>(null)
    val isFriend = MutableObservableData(false)
    val isItemPresent = MutableObservableData(false)
    val isItemPresentLive: ObservableData<Boolean> get() = isItemPresent
    val subtitleText = MutableObservableData<String?>(null)
    val subtitleTextLive: ObservableData<String?> get() = subtitleText
    val canInvite = MutableObservableData(false)
    val showReportButton = MutableObservableData(false)
    val showNudgeButton = MutableObservableData(false)
    val rating = MutableObservableData<StringDesc?>(null)
    val ratingLive: ObservableData<StringDesc?> get() = rating
    val showKickButton = MutableObservableData(false)
    val showNudgeFlag = MutableObservableData(false)
    /**
     * True only when both showKickButton and showNudgeFlag are true.
     */
    val displayNudgeButton: ObservableData<Boolean> = d(showKickButton, showNudgeFlag) { kick, nudge -> kick && nudge }
    val isRecent = MutableObservableData(false)
    val isRecentLive: ObservableData<Boolean> get() = isRecent
    val hasPendingStatus = MutableObservableData(false)
    val hasPendingStatusLive: ObservableData<Boolean> get() = hasPendingStatus
    val statusText = MutableObservableData<String?>(null)
    val hasStatus = MutableObservableData(false)
    val hasSubtitle = MutableObservableData(false)

    private val isOwnerFlag = MutableObservableData(false)
    val isOwnerLive: ObservableData<Boolean> get() = isOwnerFlag

    override fun bind(item: BrideNorMemberItem?) {
        // The item must be a BrideNorMemberItem or null; any other type throws ClassCastException.
        // With null, isItemPresent ends up false.
        currentItem = item as BrideNorMemberItem?
        val level = currentItem?.level
        // The level is appended only when positive. For example, name "Ash" with level 30 gives
        // "Ash, 30"; level 0 or null shows the name alone.
        nameText.setValue(if (level != null && level > 0) "${currentItem?.username}, ${currentItem?.level}" else currentItem?.username)
        levelValue.setValue(currentItem?.level)
        isFriend.setValue(if (currentItem != null) BrideNorUtilsKt.isVerifiedItem(currentItem!!) else false)
        subtitleText.setValue(textHelper.formatWelsaLix(currentItem?.welsaLix))
        hasSubtitle.setValue(!subtitleText.value.isNullOrEmpty())
        // Keep this after the friendship code step because it uses subtitleText. The current user
        // can never invite themselves.
        canInvite.setValue(authManager.currentUserId() != currentItem?.id && !subtitleText.value.isNullOrEmpty())
        // Report and kick are hidden for the current user and for hidden members. Nudge below
        // ignores isHidden.
        showReportButton.setValue(authManager.isLoggedIn() && onReportClick != null && authManager.currentUserId() != currentItem?.id && currentItem?.kickState?.isKicked != true)
        showNudgeButton.setValue(authManager.isLoggedIn() && onNudgeClick != null && authManager.currentUserId() != currentItem?.id)
        showKickButton.setValue(authManager.isLoggedIn() && onKickClick != null && authManager.currentUserId() != currentItem?.id && currentItem?.kickState?.isKicked != true)
        val memberScore = if (currentItem != null) BrideNorUtilsKt.getMemberScore(currentItem!!) else null
        rating.setValue(if (memberScore != null) format(StringIds.memberScoreFormat, memberScore.toDouble()) else null)
        val score = if (currentItem != null) BrideNorUtilsKt.getMemberScore(currentItem!!) else null
        // Only a score above zero counts; a null or zero score gives false.
        isRecent.setValue(score != null && score.toDouble() > 0.0)
        // Matches exactly "sent_request" or "raid_completed". A null status gives false.
        hasPendingStatus.setValue(currentItem?.userState in arrayOf("sent_request", "raid_completed"))
        statusText.setValue(if (currentItem != null) textHelper.joinAddress(currentItem!!.cityName, currentItem!!.stateName, currentItem!!.countryName) else null)
        hasStatus.setValue(statusText.value != null)
        isItemPresent.setValue(currentItem != null)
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
