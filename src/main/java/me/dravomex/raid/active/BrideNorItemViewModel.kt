/*
 * Turns one BrideNorInfo record into the observable display state of a room list item, with bind
 * as the only entry point that writes it. Each bind fills every field from the record, stops the
 * previous countdown, and may start a new one whose subscription also sits in the shared
 * CompositeDisposable. bind derives isInactive before the main icon, text style, room style and
 * background read it, so that step must stay first. The icon properties read isInactive too and
 * swap in the alternative icons from mapToAltIcon while the room is inactive.
 */
package me.dravomex.raid.active

import com.badoo.reaktive.disposable.plusAssign
import app.observable.mediatorOf as d
import app.observable.map
import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.disposable.Disposable
import app.icons.DrawableIds as ImageIds
import app.icons.StringIds
import me.dravomex.extensions.format
import me.dravomex.network.model.GymTeam
import me.dravomex.network.model.BrideNorInfo
import me.dravomex.raid.RaidConfig
import me.dravomex.utils.TextHelper
import me.dravomex.utils.countDownTimer
import app.observable.MutableObservableData
import app.observable.ObservableData
import dev.icerock.moko.resources.desc.desc
import dev.icerock.moko.resources.ImageResource as DrawableResource
import com.badoo.reaktive.observable.subscribe
import alert.support.Bindable2
import alert.support.DateFormatting
import alert.support.StringResourceMapper
import text.StringDesc

/**
 * Rebinding the same instance to another record is supported: bind resets or overwrites every
 * field and replaces the countdown.
 */
class BrideNorItemViewModel(
    private val dateUtils: DateFormatting,
    private val textHelper: TextHelper,
    private val disposeBy: CompositeDisposable,
    private val raidConfig: RaidConfig,
    val onRoomClick: ((BrideNorInfo) -> Unit)?,
    private val imageHelper: StringResourceMapper
) : Bindable2<BrideNorInfo> {

    /**
     * Subscription of the countdown started by the latest bind. The next bind disposes it and
     * removes it from disposeBy before any new countdown starts.
     */
    private var timerDisposable: Disposable? = null
    var roomInfo: BrideNorInfo? = null

    private val _roomName = MutableObservableData<String?>(null)
    val roomName: ObservableData<String?> = _roomName
    private val _subtitle = MutableObservableData<StringDesc?>(null)
    val subtitle: ObservableData<StringDesc?> = _subtitle
    private val _mainIcon = MutableObservableData<Int?>(null)
    val mainIcon: ObservableData<Int?> = _mainIcon
    private val _timer = MutableObservableData<StringDesc?>(null)
    val timer: ObservableData<StringDesc?> = _timer
    val isFull = MutableObservableData(false)
    val isJoinable = MutableObservableData(false)
    val rewardText = MutableObservableData<StringDesc?>(null)
    val hasReward = MutableObservableData(false)
    val statusText = MutableObservableData<StringDesc?>(null)
    /**
     * True whenever statusText holds a label. bind sets statusText to null only when the record is
     * null.
     */
    val displayRoomState = statusText.map { it != null }

    val levelText = MutableObservableData<StringDesc?>(null)
    val trainerTextStyle = MutableObservableData(TrainerTextStyle.Normal)
    val capacityText = MutableObservableData<StringDesc?>(null)
    val reservedCountText = MutableObservableData<StringDesc?>(null)
    val showReservedCount = MutableObservableData(false)
    val minGuestLevel = MutableObservableData<Int?>(null)
    /**
     * Stays null when the room sets no minimum guest level, which also hides it through
     * showMinGuestLevel.
     */
    val minGuestLevelText = minGuestLevel.map { it?.let { level -> StringIds.countFormat.format(level) } }
    val showMinGuestLevel = minGuestLevel.map { it != null }

    val isInactive = MutableObservableData(false)
    val roomStateStyle = MutableObservableData(RoomStateStyle.Normal)
    private val gymIconType = MutableObservableData<DrawableResource?>(null)
    /**
     * While inactive, every team icon goes through mapToAltIcon and becomes noTeamIcon. A null
     * icon gives a null resource id.
     */
    val gymIconRes = d(gymIconType, isInactive) { icon, isInactive ->
        icon.let {
            if (isInactive) it?.let { mapToAltIcon(it) } else it
        }?.drawableResId
    }
    private val verificationOptionType = MutableObservableData<DrawableResource?>(null)
    /**
     * While inactive, each verification icon is swapped for its inactive variant. Any icon
     * mapToAltIcon does not know gives null.
     */
    val verificationOptionIconRes = d(verificationOptionType, isInactive) { icon, isInactive ->
        icon.let {
            if (isInactive) it?.let { mapToAltIcon(it) } else it
        }?.drawableResId
    }

    val showVerificationOptionIcon = verificationOptionType.map { it != null }
    private val ratingOptionType = MutableObservableData<DrawableResource?>(null)
    val ratingOptionIconRes = d(ratingOptionType, isInactive) { icon, isInactive ->
        icon.let {
            if (isInactive) it?.let { mapToAltIcon(it) } else it
        }?.drawableResId
    }
    val showRatingOptionIcon = ratingOptionType.map { it != null }

    val backgroundState = MutableObservableData(RoomBackgroundState.Normal)
    val isMegaTrainerHost = MutableObservableData(false)

    override fun bind(info: BrideNorInfo?) {
        roomInfo = info
        _roomName.value = info?.gymName
        _subtitle.value = textHelper.getPokemonLabel(info?.dex, info?.variantId, info?.eventId, info?.tier)
        // True only when remainingInvite is exactly 0. A null record or a null count gives false.
        isFull.value = info?.remainingInvite == 0

        // current is read from userLimit and max from roomMemberCount, and they are passed as
        // (max, current). For example, roomMemberCount 3 and userLimit 5 give format(3, 5).
        val current = info?.userLimit ?: 0
        val max = info?.roomMemberCount ?: 0
        levelText.value = StringIds.roomMembersFormat.format(max, current)

        capacityText.value = (info?.autoJoinedCount ?: 0).let { StringIds.countFormat.format(it) }
        // Shown when the remote flag is on or the reservation count is above zero. With the flag
        // off and a count of 0 or null, it stays hidden.
        showReservedCount.value = raidConfig.remoteConfig.getBoolean("raid_display_zero_reserved_join") || (info?.reservationJoinCount ?: 0) > 0
        reservedCountText.value = (info?.reservationJoinCount ?: 0).let { StringIds.countFormat.format(it) }

        // True only when isVerified is explicitly false. Null gives false.
        isJoinable.value = info?.isVerified == false
        // A rating of 0 or null hides the reward. rewardText is still set for a rating of 0,
        // because it is null only when the rating is null.
        hasReward.value = (info?.hostRating ?: 0.0) > 0.0
        rewardText.value = info?.hostRating?.let { StringIds.hostRatingFormat.format(it) }

        // Clearing the text and disposing first keeps the previous record's countdown from writing
        // into timer after a rebind.
        _timer.value = null
        timerDisposable?.dispose()
        timerDisposable?.let { disposeBy.remove(it) }

        // Seconds timestamp if present, otherwise the parsed date string, in milliseconds
        val zonedUntil = info?.activeUntilTimestampSeconds?.let {
            // Seconds become milliseconds, for example 90 becomes 90000.
            it * 1000L
        } ?: info?.activeUntil?.let { dateUtils.parseHttpDate(it) }

        // The countdown runs only for rooms that are not closed and have a known end time. It
        // counts from getCurrentTime to zonedUntil and writes each emission to timer.
        if (info?.isClosed != true) {
            timerDisposable = zonedUntil?.let {
                val currentTime = dateUtils.getCurrentTime()
                val timerFlow = countDownTimer(currentTime, it)
                val disposable = timerFlow.subscribe { time ->
                    _timer.value = time
                }
                // Kept both in disposeBy and in timerDisposable: disposing the shared composite
                // stops it, and so does the next bind.
                disposeBy += disposable
                disposable
            }
        }

        // Closed rooms are always inactive. Otherwise a room is inactive once its seconds
        // timestamp is before the current time in seconds, or when hostState is "raid_completed".
        // For example, timestamp 100 against a current time of 150000 ms (150 s) is inactive. The
        // activeUntil string is not checked here.
        val carry = if (info?.isClosed != true) {
            (info?.activeUntilTimestampSeconds?.let { it < dateUtils.getCurrentTime() / 1000 } ?: false) || info?.hostState == "raid_completed"
        } else true
        isInactive.value = carry

        // Inactive rooms use raidTierTitle; all others use raidTierDescription.
        _mainIcon.value = if (isInactive.value == true) {
            imageHelper.raidTierTitle(info?.tier)
        } else {
            imageHelper.raidTierDescription(info?.tier)
        }

        // Grayscale takes precedence over Full, so a full room that is inactive is shown
        // grayscale.
        val textStyle = if (isInactive.value == true) TrainerTextStyle.Grayscale else if (info?.remainingInvite == 0) TrainerTextStyle.Full else TrainerTextStyle.Normal
        trainerTextStyle.value = textStyle
        // Joined rooms always show the joined label. Otherwise the label depends on state, closed
        // flag, end time (possibly null) and remaining invites.
        statusText.value = if (info == null) null else if (info.isJoined == true) StringIds.joinedStatus.desc() else textHelper.getRaidStatusLabel(info.hostState, info.isClosed, zonedUntil, info.remainingInvite)
        // Branches are checked in order: inactive, then joined, then full or "raid_starting".
        roomStateStyle.value = when {
            isInactive.value == true -> RoomStateStyle.Grayscale
            info?.isJoined == true -> RoomStateStyle.Green
            info?.remainingInvite == 0 || info?.hostState == "raid_starting" -> RoomStateStyle.Error
            else -> RoomStateStyle.Normal
        }

        // The strict "only high rated" option takes precedence over the "mostly" option. Neither
        // gives null, which hides the icon.
        ratingOptionType.value = when {
            info?.onlyHighRatedGuests == true -> ImageIds.gymHostIcon
            info?.mostlyHighRatedGuests == true -> ImageIds.minRatingIcon
            else -> null
        }
        // Same precedence as the rating option: "only verified" wins over "mostly verified".
        verificationOptionType.value = when {
            info?.onlyVerifiedGuests == true -> ImageIds.waVerifiedIcon
            info?.mostlyVerifiedGuests == true -> ImageIds.minVerifiedAccountIcon
            else -> null
        }

        // This when has no else branch, so adding a GymTeam value will not compile until a branch
        // is added here.
        gymIconType.value = when (info?.gymTeam) {
            GymTeam.Valor -> ImageIds.valorTeamIcon
            GymTeam.Mystic -> ImageIds.mysticTeamIcon
            GymTeam.Instinct -> ImageIds.instinctTeamIcon
            null -> ImageIds.noTeamIcon
        }
        minGuestLevel.value = info?.minGuestLevel
        isMegaTrainerHost.value = info?.isHostSubscribed == true
        // Inactive grayscale takes precedence over the subscribed-host background.
        backgroundState.value = if (isInactive.value == true) {
            RoomBackgroundState.Grayscale
        } else if (info?.isHostSubscribed == true) {
            RoomBackgroundState.MegaTrainerHost
        } else RoomBackgroundState.Normal
    }

    // Icon shown in place of the given one while the room is inactive
    private fun mapToAltIcon(icon: DrawableResource): DrawableResource? {
        // Returns null for any icon not listed, which leaves the matching icon resource null.
        return when {
            icon == ImageIds.minRatingIcon -> ImageIds.minRatingIconInactive
            icon == ImageIds.gymHostIcon -> ImageIds.gymHostIconInactive
            icon == ImageIds.minVerifiedAccountIcon -> ImageIds.minVerifiedAccountIconInactive
            icon == ImageIds.waVerifiedIcon -> ImageIds.waVerifiedIconInactive
            icon == ImageIds.valorTeamIcon || icon == ImageIds.instinctTeamIcon || icon == ImageIds.mysticTeamIcon || icon == ImageIds.noTeamIcon -> ImageIds.noTeamIcon
            else -> null
        }
    }

    /**
     * Text style of the trainer line, chosen in bind.
     */
    enum class TrainerTextStyle {
        Normal,
        Full,
        Grayscale
    }

    /**
     * Style of the status label, chosen in bind.
     */
    enum class RoomStateStyle {
        Green,
        Normal,
        Error,
        Grayscale
    }

    /**
     * Item background, chosen in bind after isInactive is set.
     */
    enum class RoomBackgroundState {
        Normal,
        Grayscale,
        MegaTrainerHost
    }
}
