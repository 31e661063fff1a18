/*
 * Drives the member list screen of one raid coordinator room. The members response for raidId
 * loads into membersData and is exposed as state data. Each loaded response is turned into the
 * member list, owner flag, room size, countdown text and status label. Row view models come from
 * itemFactory, which routes row clicks through the main-thread events dispatcher to ViewEvents;
 * nudges and vote-kicks call RaidManager and map each result code to an analytics event and a
 * toast. Loading starts on the first subscription while the state is empty, and again on auth
 * change or retry; each new load disposes the previous one.
 */
package me.dravomex.raid.coordinator.member

import app.raid3.BrideNorUtilsKt
import app.icons.PluralIds
import app.icons.DrawableIds
import app.icons.StringIds
import auth.AuthManager
import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.disposable.plusAssign
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.observable.threadLocal
import com.badoo.reaktive.single.subscribe
import com.badoo.reaktive.single.threadLocal
import app.state.AtomicObservableValue
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.eventsDispatcherOnMain
import app.resource.Resource
import dev.icerock.moko.resources.desc.Resource
import dev.icerock.moko.resources.desc.ResourceFormatted
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import app.logging.Logger2 as Logger
import me.dravomex.app.FeatureFlags
import me.dravomex.extensions.format
import me.dravomex.extensions.ifNotNull
import me.dravomex.extensions.updateBy
import me.dravomex.network.model.BrideNorMemberItem
import me.dravomex.network.model.BrideNorMembersResponse
import me.dravomex.raid.RaidAnalytics
import me.dravomex.raid.RaidManager
import me.dravomex.raid.RaidRepository
import me.dravomex.utils.TextHelper
import me.dravomex.utils.countDownTimer
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import app.observable.MutableObservableData
import app.observable.ObservableData
import recognition.isRaidActive
import recognition.toStateLiveData
import app.logging2.ErrorReporter
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.mainScheduler
import alert.support.DateFormatting
import alert.support.DialogDefinition
import alert.support.StringResourceMapper
import app.resource.Resource as StatefulData

/**
 * Overrides onDataLoaded, isEmptyResponse, onRetry, onAuthStateChanged and isAuthRequired from
 * BaseStatefulDataViewModel. All per-screen state below is derived from a single
 * BrideNorMembersResponse at a time.
 */
class RaidCoordinatorMembersViewModel(
    val raidId: Int,
    authManager: AuthManager,
    val raidRepository: RaidRepository,
    val raidManager: RaidManager,
    val analytics: RaidAnalytics,
    logger: Logger,
    val firebaseCrashlytics: ErrorReporter,
    val textHelper: TextHelper,
    val clock: DateFormatting,
    val durationFormatter: StringResourceMapper,
    val featureFlags: FeatureFlags
) : BaseStatefulDataViewModel<BrideNorMembersResponse>(authManager, logger) {

    /**
     * Used as the tag argument of every logger.debug and logger.error call in this class.
     */
    override val tag: String = "RaidCoordinatorMembersViewModel"

    /**
     * Implemented by the view. This class never calls these methods directly; every call goes
     * through eventsDispatcher so it runs on the main thread.
     */
    interface ViewEvents {
        fun showToast(stringDesc: StringDesc)
        fun showDialog(dialogDefinition: DialogDefinition)
        fun showMessage(title: StringDesc, message: String)
        fun reportMember(profileItem: BrideNorMemberItem)
        fun kickMember(profileItem: BrideNorMemberItem)
        fun openProfile(id: Int)
    }

    /**
     * Copied in onDataLoaded from the loaded raid info (dex and variantId). They stay null until a
     * load succeeds, and every nudge analytics call reads them as they are at that moment.
     */
    var raidLevel: Int? = null
    var raidRank: Int? = null
    /**
     * Each click handler and network callback wraps its view calls in dispatchEvent on this
     * dispatcher, including callbacks that arrive off the main thread.
     */
    val eventsDispatcher: EventsDispatcher<ViewEvents> = eventsDispatcherOnMain()

    /**
     * The single holder of load state. It starts as ResourceEmpty so the first subscriber triggers
     * a load, and observeMembers pipes the repository stream into it through updateBy.
     */
    val membersData = AtomicObservableValue<Resource<BrideNorMembersResponse>>(Resource.ResourceEmpty)

    // Loads the members when the first subscriber arrives and nothing has been loaded yet
    val observableResponse: ObservableData<StatefulData<BrideNorMembersResponse>> = membersData
        .threadLocal()
        .doOnBeforeNext(::onStatefulDataChanged)
        .doOnBeforeSubscribe {
            // This lambda runs at subscription time, after the property is assigned, so it can
            // read observableResponse itself. Once any non-empty state is stored, later
            // subscribers reuse it instead of loading again.
            if (observableResponse.value is Resource.ResourceEmpty) {
                observeMembers()
            }
        }
        .toStateLiveData()

    /**
     * Set on each load. It is null when the response has no member list, so a stale list is not
     * kept.
     */
    val members = MutableObservableData<List<BrideNorMemberItem>?>(null)
    val roomSize = MutableObservableData<Int?>(null)
    /**
     * Holds the latest countdown text. Each load that has an end time replaces the countdown that
     * feeds it.
     */
    val timer = MutableObservableData<StringDesc?>(null)
    /**
     * The status label from TextHelper.getRaidStatusLabel. isEmptyData is derived from this value
     * through ifNotNull.
     */
    val statusMessage = MutableObservableData<StringDesc?>(null)
    val isEmptyData: ObservableData<Boolean> = statusMessage.ifNotNull()

    /**
     * True only when the signed-in user is in the list and the list holds more than one member.
     */
    val hasMultipleMembers = MutableObservableData(false)
    /**
     * Each row view model built by itemFactory is appended here.
     */
    val memberItems = mutableListOf<RaidCoordinatorMemberItemViewModel>()

    /**
     * Each call builds one row view model, wires its click callbacks to this screen, sets its
     * nudge flag from the current state and records it in memberItems. The flag is computed once,
     * at creation, so an existing row keeps its value after isOwner or the raid info changes.
     */
    val itemFactory: () -> RaidCoordinatorMemberItemViewModel = {
        RaidCoordinatorMemberItemViewModel(
            authManager,
            textHelper,
            onRemoveClick = { member: BrideNorMemberItem ->
                logger.debug(tag, "Copy friendship code clicked: $member")
                analytics.onWelsaLixCopied()
                eventsDispatcher.dispatchEvent {
                    // When extractWelsaLix returns null, the view gets neither the message nor the
                    // toast. Otherwise the message carries the formatted code and the toast quotes
                    // the extracted one.
                    textHelper.extractWelsaLix(member.welsaLix)?.let { welsaLix ->
                        showMessage(
                            StringDesc.Resource(StringIds.toast_member_friendship_code_copied),
                            textHelper.formatWelsaLix(welsaLix)!!
                        )
                        showToast(
                            StringDesc.ResourceFormatted(StringIds.toast_raid_coordinator_friendship_copied, welsaLix)
                        )
                    }
                }
            },
            onKickClick = { member: BrideNorMemberItem ->
                logger.debug(tag, "Kick Button Clicked: $member")
                eventsDispatcher.dispatchEvent {
                    // Kick and report only forward the member to the view; this class makes no
                    // network call for either.
                    kickMember(member)
                }
            },
            onReportClick = { member: BrideNorMemberItem ->
                logger.debug(tag, "Report Button Clicked: $member")
                eventsDispatcher.dispatchEvent {
                    reportMember(member)
                }
            },
            onNudgeClick = { user ->
                logger.debug(tag, "Nudge Button Clicked: $user")

                eventsDispatcher.dispatchEvent {
                    // The nudge request is sent only after the user confirms the dialog. A null
                    // username is shown as an empty string in the title.
                    showDialog(
                        DialogDefinition(
                            title = StringIds.bridenor_alerts_nudge_dialog_title.format(user.username ?: ""),
                            message = StringIds.bridenor_alerts_nudge_dialog_message.desc(),
                            positiveButton = StringIds.bridenor_alerts_nudge_dialog_positive_button.desc(),
                            negativeButton = StringIds.bridenor_alerts_nudge_dialog_negative_button.desc(),
                            onPositiveButtonClicked = {
                                logger.debug(tag, "Nudge Button clicked")
                                raidManager.nudgePlayer(raidId, user.id)
                                    .threadLocal()
                                    .subscribe(
                                        onSuccess = { response ->
                                            if (response.isSuccess) {
                                                // On success, analytics records the raid level and
                                                // rank from the last load together with the target's
                                                // level and verified state, and the toast names the
                                                // target.
                                                analytics.onBrideNorGuestNudged(
                                                    raidLevel,
                                                    raidRank,
                                                    user.level,
                                                    BrideNorUtilsKt.isVerifiedItem(user),
                                                    RaidAnalytics.RaidCoordinatorNudgeSource.RaidCoordinator
                                                )
                                                eventsDispatcher.dispatchEvent {
                                                    showToast(StringIds.toast_bridenor_guest_nudged.format(user.username ?: ""))
                                                }
                                            } else {
                                                // Result codes 1 to 5 each map to their own failure
                                                // reason. Codes 1, 2 and 5 share the generic toast,
                                                // while 3 and 4 have their own messages. For
                                                // example, code 4 records AlreadyNudged and shows
                                                // the already-nudged toast with the username.
                                                when (response.resultCode) {
                                                    2 -> { // NUDGE_NOT_VALID_USER
                                                        analytics.onBrideNorGuestNudgeFailed(
                                                            RaidAnalytics.RaidCoordinatorNudgeFailureReason.NotValidUser,
                                                            raidLevel,
                                                            raidRank,
                                                            user.level,
                                                            BrideNorUtilsKt.isVerifiedItem(user),
                                                            RaidAnalytics.RaidCoordinatorNudgeSource.RaidCoordinator
                                                        )
                                                        eventsDispatcher.dispatchEvent {
                                                            showToast(StringIds.toast_raid_guest_nudge_generic_error_message.desc())
                                                        }
                                                    }
                                                    3 -> { // NUDGE_ROOM_UNAVAILABLE
                                                        analytics.onBrideNorGuestNudgeFailed(
                                                            RaidAnalytics.RaidCoordinatorNudgeFailureReason.RoomUnavailable,
                                                            raidLevel,
                                                            raidRank,
                                                            user.level,
                                                            BrideNorUtilsKt.isVerifiedItem(user),
                                                            RaidAnalytics.RaidCoordinatorNudgeSource.RaidCoordinator
                                                        )
                                                        eventsDispatcher.dispatchEvent {
                                                            showToast(StringIds.toast_raid_guest_nudge_room_unavailable_message.desc())
                                                        }
                                                    }
                                                    4 -> { // NUDGE_PLAYER_ALREADY_NUDGED
                                                        analytics.onBrideNorGuestNudgeFailed(
                                                            RaidAnalytics.RaidCoordinatorNudgeFailureReason.AlreadyNudged,
                                                            raidLevel,
                                                            raidRank,
                                                            user.level,
                                                            BrideNorUtilsKt.isVerifiedItem(user),
                                                            RaidAnalytics.RaidCoordinatorNudgeSource.RaidCoordinator
                                                        )
                                                        eventsDispatcher.dispatchEvent {
                                                            showToast(StringIds.toast_raid_guest_nudge_already_nudged_message.format(user.username ?: ""))
                                                        }
                                                    }
                                                    5 -> { // GENERIC_ERROR
                                                        analytics.onBrideNorGuestNudgeFailed(
                                                            RaidAnalytics.RaidCoordinatorNudgeFailureReason.GenericError,
                                                            raidLevel,
                                                            raidRank,
                                                            user.level,
                                                            BrideNorUtilsKt.isVerifiedItem(user),
                                                            RaidAnalytics.RaidCoordinatorNudgeSource.RaidCoordinator
                                                        )
                                                        eventsDispatcher.dispatchEvent {
                                                            showToast(StringIds.toast_raid_guest_nudge_generic_error_message.desc())
                                                        }
                                                    }
                                                    1 -> { // NUDGE_INVALID_PARAMETERS
                                                        analytics.onBrideNorGuestNudgeFailed(
                                                            RaidAnalytics.RaidCoordinatorNudgeFailureReason.InvalidParameters,
                                                            raidLevel,
                                                            raidRank,
                                                            user.level,
                                                            BrideNorUtilsKt.isVerifiedItem(user),
                                                            RaidAnalytics.RaidCoordinatorNudgeSource.RaidCoordinator
                                                        )
                                                        eventsDispatcher.dispatchEvent {
                                                            showToast(StringIds.toast_raid_guest_nudge_generic_error_message.desc())
                                                        }
                                                    }
                                                    else -> {
                                                        // Codes outside 1 to 5 depend on the message. A null
                                                        // or empty message records ServerError and shows the
                                                        // generic toast. Any other message records
                                                        // ServerErrorWithMessage and is shown as the toast
                                                        // text verbatim.
                                                        when {
                                                            response.message.isNullOrEmpty() -> {
                                                                analytics.onBrideNorGuestNudgeFailed(
                                                                    RaidAnalytics.RaidCoordinatorNudgeFailureReason.ServerError,
                                                                    raidLevel,
                                                                    raidRank,
                                                                    user.level,
                                                                    BrideNorUtilsKt.isVerifiedItem(user),
                                                                    RaidAnalytics.RaidCoordinatorNudgeSource.RaidCoordinator
                                                                )
                                                                eventsDispatcher.dispatchEvent {
                                                                    showToast(StringIds.toast_raid_guest_nudge_generic_error_message.desc())
                                                                }
                                                            }
                                                            else -> {
                                                                analytics.onBrideNorGuestNudgeFailed(
                                                                    RaidAnalytics.RaidCoordinatorNudgeFailureReason.ServerErrorWithMessage,
                                                                    raidLevel,
                                                                    raidRank,
                                                                    user.level,
                                                                    BrideNorUtilsKt.isVerifiedItem(user),
                                                                    RaidAnalytics.RaidCoordinatorNudgeSource.RaidCoordinator
                                                                )
                                                                eventsDispatcher.dispatchEvent {
                                                                    showToast(response.message.desc())
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        },
                                        onError = { t ->
                                            logger.error(tag, "Nudge failed", t)
                                            analytics.onBrideNorGuestNudgeFailed(
                                                RaidAnalytics.RaidCoordinatorNudgeFailureReason.NetworkError,
                                                raidLevel,
                                                raidRank,
                                                user.level,
                                                BrideNorUtilsKt.isVerifiedItem(user),
                                                RaidAnalytics.RaidCoordinatorNudgeSource.RaidCoordinator
                                            )
                                            firebaseCrashlytics.recordError(t)
                                            eventsDispatcher.dispatchEvent {
                                                // This is the onError branch, reached when the nudge
                                                // call fails instead of returning a response. It
                                                // records NetworkError analytics, passes the
                                                // throwable to the error reporter and shows the
                                                // generic toast.
                                                showToast(StringIds.toast_raid_guest_nudge_generic_error_message.desc())
                                            }
                                        }
                                    )
                            }
                        )
                    )
                }
            },
            onProfileClick = { profileItem: BrideNorMemberItem ->
                logger.debug(tag, "Profile item clicked: $profileItem")
                // let's not go to the profile of the current member
                val myId = authManager.userId
                if (myId == null || myId != profileItem.id) {
                    // When no user is signed in, myId is null, so every row opens its profile.
                    // Only the row whose id equals the signed-in user's id opens nothing.
                    eventsDispatcher.dispatchEvent {
                        openProfile(profileItem.id)
                    }
                }
            }, featureFlags = featureFlags
        ).apply {
            // The flag is true only when the viewer is owner, the coordinator feature flag is on,
            // and the last loaded raid info reports the raid active at the current clock time. A
            // null anywhere in that chain yields false.
            showNudgeFlag.setValue(
                this@RaidCoordinatorMembersViewModel.isOwner.value == true && featureFlags.isRaidCoordinatorEnabled() &&
                    BrideNorUtilsKt.getValueOrNull(membersData.value)?.infoResponse?.isRaidActive(clock.getCurrentTime()) == true
            )
        }.also {
            // The item is appended after apply, so the stored item already has its nudge flag set.
            memberItems.add(it)
        }
    }

    /**
     * These are kept so a new load or onCleared can cancel the running countdown and the running
     * members subscription.
     */
    var timerDisposable: Disposable? = null
    var memberListDisposable: Disposable? = null

    /**
     * Declared after itemFactory, but the factory lambda reads it only when invoked, after
     * construction. It is rewritten on every load.
     */
    val isOwner = MutableObservableData(false)

    /**
     * A new user id changes the owner and membership checks, so the members are loaded again.
     */
    override fun onAuthStateChanged() { observeMembers() }

    /**
     * The screen also works signed out. The user id can then be null, which makes isOwner and
     * hasMultipleMembers false.
     */
    override fun isAuthRequired() = false

    /**
     * Steps run in order: members must be set before the owner lookup, and the end time must be
     * computed before both the timer and the status label use it.
     */
    override fun onDataLoaded(data: BrideNorMembersResponse) {
        val response = data.brideNorResponse
        val responseInfo = data.infoResponse
        val brideNorInfo = responseInfo?.brideNor

        raidLevel = brideNorInfo?.dex
        raidRank = brideNorInfo?.variantId

        // A missing member list clears members to null instead of keeping the previous list.
        response?.members?.let { members.value = it } ?: members.setValue(null)

        // If the current user is not in the list, or there is no user id, isOwner is reset to
        // false.
        val me = members.value?.find { it.id == authProvider.userId }
        // The owner flag comes from the user's own entry. A null isOwner on that entry, or no
        // entry at all, gives false.
        me?.let {
            isOwner.value = it.isOwner == true
        } ?: isOwner.setValue(false)

        // A null tier is passed through to the formatter as null.
        roomSize.setValue(durationFormatter.raidTierDescription(brideNorInfo?.tier))

        // Raid info
        val brideNorEndTime = when {
            brideNorInfo == null -> null
            // Seconds are preferred and converted to milliseconds; for example, 1_000 s becomes
            // 1_000_000 ms. Without them, activeUntil is parsed as an HTTP date. With neither, the
            // end time is null and no countdown starts.
            brideNorInfo.activeUntilTimestampSeconds != null -> brideNorInfo.activeUntilTimestampSeconds * 1000 // ms
            else -> brideNorInfo.activeUntil?.let { clock.parseHttpDate(it) }
        }

        // The old countdown is disposed first so two timers never write into timer at once.
        timerDisposable?.dispose()
        // The countdown runs from the current clock time to the end time and is observed on the
        // main scheduler. With no end time, timerDisposable becomes null.
        timerDisposable = brideNorEndTime?.let { endTime ->
            countDownTimer(clock.getCurrentTime(), endTime).observeOn(mainScheduler).subscribe {
                timer.value = it
            }
        }

        // Any of the four inputs may be null, and TextHelper decides the label for each
        // combination.
        val raidStatusMessage = textHelper.getRaidStatusLabel(
            brideNorInfo?.hostState,
            brideNorInfo?.isClosed,
            brideNorEndTime,
            brideNorInfo?.remainingInvite
        )

        // Setting a label also changes isEmptyData, which is derived from statusMessage.
        this.statusMessage.value = raidStatusMessage

        // Example: a user in a 3-member list gives true. The same user alone in the list gives
        // false. A missing response or a user not in the list gives false.
        val hasMultipleMembers = response?.let { BrideNorUtilsKt.hasMember(it, authProvider.userId) }?.let { it && (response.members?.size ?: 0) > 1 } == true
        this.hasMultipleMembers.setValue(hasMultipleMembers)
    }

    /**
     * A null member list counts as empty, the same as an empty one.
     */
    override fun isEmptyResponse(data: BrideNorMembersResponse): Boolean {
        return data.brideNorResponse?.members.isNullOrEmpty()
    }

    override fun onRetry() {
        observeMembers()
    }

    /**
     * Both subscriptions are disposed before super.onCleared, so no countdown or load callback
     * writes into the cleared view model.
     */
    override fun onCleared() {
        timerDisposable?.dispose()
        memberListDisposable?.dispose()
        super.onCleared()
    }

    /**
     * Any running load is disposed before a new one starts, so only the latest repository stream
     * writes into membersData. updateBy pipes the stream from getBrideNorMembers into membersData,
     * and the composite holds its disposable under one handle.
     */
    fun observeMembers() {
        memberListDisposable?.dispose()
        memberListDisposable = CompositeDisposable().apply {
            this += membersData.updateBy(raidRepository.getBrideNorMembers(raidId))
        }
    }

    /**
     * Members flagged as owner and null usernames are skipped, and the rest are joined with ", ".
     * Example: owner A with members B and C gives "B, C". A blank result, or no list at all, shows
     * nothing.
     */
    fun onCopyTrainerNamesButtonClicked() {
        eventsDispatcher.dispatchEvent {
            members.value?.let { memberList ->
                memberList
                    .filter { it.isOwner != true }
                    .mapNotNull { it.username }
                    .joinToString(", ")
                    .takeIf { it.isNotBlank() }
                    ?.let { trainerNames ->
                        showMessage(StringIds.copy_trainer_names_label.desc(), trainerNames)
                        showToast(StringIds.toast_trainer_names_copied.format(trainerNames))
                    }
            }
        }
    }

    /**
     * Sends a vote to kick the member for this raid. The result is mapped to an analytics reason
     * and a toast, and the row is not touched.
     */
    fun onVoteToKickButtonClicked(profileItem: BrideNorMemberItem) {
        logger.debug(tag, "Vote To Kick Button clicked")
        raidManager.voteKickPlayer(raidId, profileItem.id)
            .threadLocal()
            .subscribe(
                onSuccess = { response ->
                    if (response.isSuccess) {
                        analytics.onVoteKickSucceeded()
                        eventsDispatcher.dispatchEvent {
                            showToast(StringIds.toast_vote_to_kick_sent.format(profileItem.username ?: ""))
                        }
                    } else {
                        // Codes 1 to 4 each record their own reason. Code 4, the host, shows the
                        // generic toast. Codes 2 and 3 name the member in the toast.
                        when (response.resultCode) {
                            1 -> { // VOTE_KICK_REPORTER_NOT_IN_ROOM
                                analytics.onVoteKickFailedWithReason(RaidAnalytics.VoteKickFailureReason.ReporterNotInRoom)
                                eventsDispatcher.dispatchEvent {
                                    showToast(StringIds.toast_vote_to_kick_reporter_not_in_room.desc())
                                }
                            }
                            2 -> { // VOTE_KICK_REPORTED_NOT_IN_ROOM
                                analytics.onVoteKickFailedWithReason(RaidAnalytics.VoteKickFailureReason.ReportedNotInRoom)
                                eventsDispatcher.dispatchEvent {
                                    showToast(StringIds.toast_vote_to_kick_reported_not_in_room.format(profileItem.username ?: ""))
                                }
                            }
                            3 -> { // VOTE_KICK_ALREADY_SENT
                                analytics.onVoteKickFailedWithReason(RaidAnalytics.VoteKickFailureReason.AlreadySent)
                                eventsDispatcher.dispatchEvent {
                                    showToast(StringIds.toast_vote_to_kick_already_sent.format(profileItem.username ?: ""))
                                }
                            }
                            4 -> { // VOTE_KICK_CAN_NOT_KICK_HOST
                                analytics.onVoteKickFailedWithReason(RaidAnalytics.VoteKickFailureReason.CanNotKickHost)
                                eventsDispatcher.dispatchEvent {
                                    showToast(StringIds.toast_vote_to_kick_generic_error_message.desc())
                                }
                            }
                            else -> when (response.message) {
                                // Codes outside 1 to 4 depend on the message. A null message
                                // records ServerError with the generic toast; any non-null message
                                // is shown as the toast text verbatim.
                                null -> { // SERVER ERROR
                                    analytics.onVoteKickFailedWithReason(RaidAnalytics.VoteKickFailureReason.ServerError)
                                    eventsDispatcher.dispatchEvent {
                                        showToast(StringIds.toast_vote_to_kick_generic_error_message.desc())
                                    }
                                }
                                else -> {
                                    analytics.onVoteKickFailedWithReason(RaidAnalytics.VoteKickFailureReason.ServerErrorWithMessage)
                                    eventsDispatcher.dispatchEvent {
                                        showToast(response.message.desc())
                                    }
                                }
                            }
                        }
                    }
                },
                onError = { e ->
                    logger.error(tag, "Vote To Kick failed", e)
                    analytics.onVoteKickFailedWithReason(RaidAnalytics.VoteKickFailureReason.NetworkError)
                    firebaseCrashlytics.recordError(e)
                    eventsDispatcher.dispatchEvent {
                        // This is the onError branch. A failed call records NetworkError, reports
                        // the throwable and shows the generic toast.
                        showToast(StringIds.toast_vote_to_kick_generic_error_message.desc())
                    }
                }
            )
    }

}
