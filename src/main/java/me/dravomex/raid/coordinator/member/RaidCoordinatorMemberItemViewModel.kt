package me.dravomex.raid.coordinator.member

import app.raid3.BrideNorUtilsKt
import auth.AuthManager
import alert.support.Bindable2
import dev.icerock.moko.mvvm.livedata.d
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
    ) : Bindable2 {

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

    override fun bind(item: Any?) {
        // The item must be a BrideNorMemberItem or null; any other type throws ClassCastException.
        // With null, isItemPresent ends up false.
        currentItem = item as BrideNorMemberItem?
        val level = currentItem?.level
        // The level is appended only when positive. For example, name "Ash" with level 30 gives
        // "Ash, 30"; level 0 or null shows the name alone.
        nameText.f(if (level != null && level > 0) "${currentItem?.name}, ${currentItem?.level}" else currentItem?.name)
        levelValue.f(currentItem?.level)
        isFriend.f(if (currentItem != null) BrideNorUtilsKt.isVerifiedItem(currentItem!!) else false)
        subtitleText.f(textHelper.formatWelsaLix(currentItem?.welsaLix))
        hasSubtitle.f(!subtitleText.b().isNullOrEmpty())
        // Keep this after the friendship code step because it uses subtitleText. The current user
        // can never invite themselves.
        canInvite.f(authManager.currentUserId() != currentItem?.id && !subtitleText.b().isNullOrEmpty())
        // Report and kick are hidden for the current user and for hidden members. Nudge below
        // ignores isHidden.
        showReportButton.f(authManager.isLoggedIn() && onReportClick != null && authManager.currentUserId() != currentItem?.id && currentItem?.isHidden != true)
        showNudgeButton.f(authManager.isLoggedIn() && onNudgeClick != null && authManager.currentUserId() != currentItem?.id)
        showKickButton.f(authManager.isLoggedIn() && onKickClick != null && authManager.currentUserId() != currentItem?.id && currentItem?.isHidden != true)
        val memberScore = if (currentItem != null) BrideNorUtilsKt.getMemberScore(currentItem!!) else null
        rating.f(if (memberScore != null) format(StringIds.memberScoreFormat, memberScore.toDouble()) else null)
        val score = if (currentItem != null) BrideNorUtilsKt.getMemberScore(currentItem!!) else null
        // Only a score above zero counts; a null or zero score gives false.
        isRecent.f(score != null && score.toDouble() > 0.0)
        // Matches exactly "sent_request" or "raid_completed". A null status gives false.
        hasPendingStatus.f(currentItem?.status in arrayOf("sent_request", "raid_completed"))
        statusText.f(if (currentItem != null) textHelper.joinAddress(currentItem!!.street, currentItem!!.city, currentItem!!.region) else null)
        hasStatus.f(statusText.b() != null)
        isItemPresent.f(currentItem != null)
        isOwnerFlag.f(
            if (currentItem?.isOwner == true) {
                Objects.requireNonNull(featureFlags)
                true
            } else {
                false
            }
        )
    }
}
