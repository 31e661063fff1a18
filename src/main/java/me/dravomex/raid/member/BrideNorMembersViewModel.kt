/*
 * Loads a room's member response by raid id and turns it into observable UI state, one-shot events
 * for the screen, and vote-kick requests. loadMembers pushes the repository result into
 * responseSource, and the base class is notified of each value before observers see it.
 * onDataLoaded then sets every display field and rebuilds the notice list, and it restarts a timer
 * that reloads the members when the room's active-until time is reached. Clicks become RoomEvents
 * sent through a dispatcher on the main looper. onCleared disposes the query, the timer and the
 * vote-kick requests, and for a host it completes the raid.
 */
package me.dravomex.raid.member

import app.raid3.BrideNorUtilsKt
import auth.AuthManager
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import recognition.toStateLiveData as toObservableData
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import app.observable.map as a
import app.observable.mergeWith as d
import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.disposable.Disposable
import alert.support.DateFormatting
import alert.support.StringResourceMapper
import app.logging.Logger2 as Logger
import me.dravomex.app.FeatureFlags
import me.dravomex.extensions.format
import me.dravomex.extensions.ifNotNull
import me.dravomex.extensions.updateBy
import me.dravomex.network.model.BrideNorMemberItem
import me.dravomex.network.model.BrideNorMembersResponse
import me.dravomex.network.model.Weather
import me.dravomex.raid.RaidAnalytics
import me.dravomex.raid.RaidManager
import me.dravomex.raid.RaidRepository
import me.dravomex.raid.active.BrideNorItemViewModel
import me.dravomex.utils.TextHelper
import me.dravomex.utils.intervalTimer
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import app.observable.MutableObservableData
import app.observable.ObservableData
import dev.icerock.moko.resources.desc.desc
import app.raid2.BrideNorMemberState
import app.raid2.BrideNorNotice
import notice.iconImage
import notice.title
import com.badoo.reaktive.single.asObservable
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.observable.subscribe
import app.ui.style.subscriptionName
import app.logging2.ErrorReporter
import app.icons.StringIds
import app.resource.Resource
import com.badoo.reaktive.disposable.plusAssign
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.observeOn
import com.badoo.reaktive.single.subscribe
import app.state.AtomicObservableValue
import app.state.ObservableValue
import text.StringDesc

/**
 * A screen model for one room's member list, whose members state is driven by
 * BaseStatefulDataViewModel through the overrides below; isRaidHost gates the join button, the
 * kick button, the open-battle event and raid completion on clear.
 */
class BrideNorMembersViewModel
constructor(
    val raidId: Int,
    val isRaidHost: Boolean,
    val authManager: AuthManager,
    private val raidRepository: RaidRepository,
    val raidManager: RaidManager,
    val raidAnalytics: RaidAnalytics,
    logger: Logger,
    val firebaseCrashlytics: ErrorReporter,
    val textHelper: TextHelper,
    private val timeProvider: DateFormatting,
    private val obleLixHelper: StringResourceMapper,
    val featureFlags: FeatureFlags
) :
    BaseStatefulDataViewModel<BrideNorMembersResponse>(authManager, logger) {

    override val tag: String = "BrideNorMembersViewModel"

    // Holds the current members query; loadMembers disposes it before starting a new one, so only
    // the newest response can reach responseSource.
    private var queryDisposable: Disposable? = null

    // Holds the reload timer; onDataLoaded replaces it on every response, so there is never more
    // than one timer.
    private var timerDisposable: Disposable? = null

    // Collects every vote-kick request so that onCleared can dispose those still in flight
    // together.
    private val voteKickDisposables = CompositeDisposable()

    // Events sent here run on the main looper executor, so the RoomEvents listener is called on
    // the UI thread.
    val events = EventsDispatcher<RoomEvents>(createExecutorOnMainLooper())

    // Starts as ResourceEmpty, which is the signal observableResponse uses to know nothing has
    // been loaded yet.
    private val responseSource: ObservableValue<Resource<BrideNorMembersResponse>> =
        AtomicObservableValue(Resource.ResourceEmpty)

    // Each new value is passed to onStatefulDataChanged before subscribers get it, so the base
    // class sees loaded data and errors first.
    val observableResponse: ObservableData<Resource<BrideNorMembersResponse>> = responseSource
        .doOnBeforeNext { onStatefulDataChanged(it) }
        .doOnBeforeSubscribe {
            // Load lazily on the first subscription
            if (observableResponse.value is Resource.ResourceEmpty) {
                loadMembers()
            }
        }
        .toObservableData()

    val subtitle = MutableObservableData<StringDesc?>(null)

    val welsaLix = MutableObservableData<String?>(null)
    val memberItems = MutableObservableData<List<BrideNorNotice>>(emptyList())

    val showJoinButton = MutableObservableData(isRaidHost)

    // Enables the join button; the join click clears it while the join request runs.
    @JvmField
    val showIntroductionInput = MutableObservableData(true)

    val isLoadingVisible = MutableObservableData(true)

    val actionLabelSource = MutableObservableData<StringDesc?>(null)

    val hasActionLabel: ObservableData<Boolean> = actionLabelSource.ifNotNull()

    val showKickButton = MutableObservableData(false)

    val showMemberCountWarning = MutableObservableData(false)

    val isWelsaLixVisible = MutableObservableData(false)

    // True only when the gym-name row is hidden and the join button is shown; it is recomputed
    // whenever either source changes.
    val showWelsaLixHint = isWelsaLixVisible.d(
        showJoinButton
    ) { isWelsaLixVisible, showJoinButton ->
        !isWelsaLixVisible && showJoinButton
    }

    // The negation of isWelsaLixVisible, mapped with the a alias.
    private val displayInfoCard = isWelsaLixVisible.a { !it }

    val isNotWelsaLixVisible = MutableObservableData(true)

    val levelColor = MutableObservableData<Int?>(null)

    val titleLabel = MutableObservableData<StringDesc?>(null)
    val roomStateLabel = MutableObservableData<StringDesc?>(null)

    val isRoomReady = MutableObservableData(false)

    val roomStateStyle = MutableObservableData(BrideNorItemViewModel.RoomStateStyle.Normal)

    val showPlanUpgrade = MutableObservableData(false)

    val showInfoCard = MutableObservableData(false)

    // Built with this view model as well as authManager, so each item it creates can reach this
    // model's state.
    val itemFactory: () -> BrideNorMemberState = BrideNorMembersViewModelItemFactory1(authManager, this)

    val bannerText = MutableObservableData<List<BrideNorMemberItem>?>(null)

    // Returns false for every response, so no members payload is treated as empty by this model.
    override fun isEmptyResponse(data: BrideNorMembersResponse): Boolean {
        return false
    }

    /**
     * The room members load without sign-in.
     */
    override fun isAuthRequired() = false

    // A sign-in change reloads the members, since the response can depend on the current user.
    override fun onAuthStateChanged() {
        loadMembers()
    }

    // Derives all display state from one response. A missing brideNorResponse or infoResponse
    // falls through the null-safe calls to defaults such as 0, false or null, and does not throw.
    override fun onDataLoaded(data: BrideNorMembersResponse) {

        val profileItems = ArrayList<BrideNorNotice>()
        val response = data

        val room = response.brideNorResponse
        val brideNorInfo = response.infoResponse?.brideNor

        // Set banner text
        bannerText.value = room?.members

        // Null room or null isVerified both count as not verified, so the plan upgrade is shown.
        showPlanUpgrade.value = room?.isVerified != true

        if (isRaidHost && brideNorInfo?.isJoined == true) {
            events.dispatchEvent { openGroupBattle(raidId) }
        }

        // Converts the active-until time to epoch milliseconds. Seconds take priority, for example
        // 120 becomes 120000, and the ISO string is parsed only when seconds are missing.
        val timestamp: Long? = when {
            brideNorInfo?.activeUntilTimestampSeconds != null -> brideNorInfo.activeUntilTimestampSeconds!! * 1000
            brideNorInfo != null -> brideNorInfo.activeUntil?.let { timeProvider.parseIsoDate(it) }
            else -> null
        }

        // The old timer is disposed first, so a reload can never leave two timers both calling
        // loadMembers.
        timerDisposable?.dispose()
        timerDisposable = if (timestamp != null) {
            intervalTimer(timeProvider.getCurrentTime(), timestamp)
                .observeOn(mainScheduler)
                .subscribe(onNext = { loadMembers() })
        } else {
            null
        }

        roomStateLabel.value = textHelper.getRaidStatusLabel(
            brideNorInfo?.hostState,
            brideNorInfo?.isClosed,
            timestamp,
            brideNorInfo?.remainingInvite
        )

        isRoomReady.value = true

        // The first matching case wins, in this order. A closed room, a room past its seconds
        // deadline or a completed raid is Grayscale even if the user has joined. Joined is Green,
        // and no invites left or a starting raid is Error.
        roomStateStyle.value = when {
            brideNorInfo?.isClosed == true -> BrideNorItemViewModel.RoomStateStyle.Grayscale
            // The current time is divided by 1000 so it compares in seconds with
            // activeUntilTimestampSeconds.
            brideNorInfo?.activeUntilTimestampSeconds?.let { it < timeProvider.getCurrentTime() / 1000 } == true ->
                BrideNorItemViewModel.RoomStateStyle.Grayscale
            brideNorInfo?.hostState == "raid_completed" -> BrideNorItemViewModel.RoomStateStyle.Grayscale
            brideNorInfo?.isJoined == true -> BrideNorItemViewModel.RoomStateStyle.Green
            brideNorInfo?.remainingInvite == 0 || brideNorInfo?.hostState == "raid_starting" ->
                BrideNorItemViewModel.RoomStateStyle.Error
            else -> BrideNorItemViewModel.RoomStateStyle.Normal
        }

        levelColor.value = obleLixHelper.raidTierDescription(brideNorInfo?.tier)

        // Exactly one of the two visibility flags is true, and a null weatherBoost counts as
        // false.
        isWelsaLixVisible.value = brideNorInfo?.weatherBoost == true
        isNotWelsaLixVisible.value = brideNorInfo?.weatherBoost != true

        subtitle.value = textHelper.getPokemonLabel(
            brideNorInfo?.dex,
            brideNorInfo?.eventId,
            brideNorInfo?.variantId,
            brideNorInfo?.tier
        )

        welsaLix.value = brideNorInfo?.gymName

        // A null room leaves the join button on for a host, because both null checks pass.
        showJoinButton.value = isRaidHost && room?.isReadOnly != true && room?.isClosed != true

        // Only the first matching reason is shown. A null label makes hasActionLabel false.
        actionLabelSource.value = when {
            room?.isClosed == true -> StringIds.roomClosed.desc()
            room?.isReadOnly == true -> StringIds.roomFull.desc()
            // With a positive userLimit, the room is inactive when remainingInvite is known and at
            // most 0, for example limit 5 and remaining 0. With no positive limit, the label
            // applies only when the room itself is null.
            room?.userLimit?.takeIf { it > 0 }?.let { room.remainingInvite != null && room.remainingInvite <= 0 } ?: (room == null) -> StringIds.roomInactive.desc()
            room?.isVerified == false ->
                StringIds.planLimitReached.format(StringIds.subscriptionName().desc())
            else -> null
        }

        showKickButton.value = isRaidHost && room?.canClose == true
        // Warns only when the current user is among the room's members and at least one other
        // member is present, so a room of two members counts.
        showMemberCountWarning.value =
            room != null && BrideNorUtilsKt.hasMember(room, authManager.userId) && (room.members?.size ?: 0) > 1

        var profileItem: BrideNorNotice

        // Count notice
        val numMembersNeeded = (brideNorInfo?.userLimit ?: 0) - (brideNorInfo?.remainingInvite ?: 0)
        profileItem = BrideNorNotice.RangeNotice(numMembersNeeded, brideNorInfo?.userLimit ?: 0)
        // The first three notices are always added in this order. The ones after them appear only
        // when their field is present or true.
        profileItems.add(profileItem)

        // Members notice
        val numMembers = brideNorInfo?.autoJoinedCount ?: 0
        profileItem = BrideNorNotice.MembersNotice(numMembers)
        profileItems.add(profileItem)

        // Open slots notice
        val numOpenSlots = brideNorInfo?.reservationJoinCount ?: 0
        profileItem = BrideNorNotice.OpenSlotsNotice(numOpenSlots)
        profileItems.add(profileItem)

        // Team notice
        brideNorInfo?.gymTeam?.let { gymTeam ->
            val icon = gymTeam.iconImage().drawableResId
            val hint = gymTeam.title().desc()
            val teamNotice = BrideNorNotice.ItemNotice(icon, hint)
            profileItems.add(teamNotice)
        }

        // Range notice
        brideNorInfo?.minGuestLevel?.let {
            val range = BrideNorNotice.CountNotice(it.toInt())
            profileItems.add(range)
        }

        // Weather notice
        brideNorInfo?.currentWeather?.takeIf { it != Weather.Unknown }?.let {
            val icon = it.iconImage()?.drawableResId!!
            val text = it.title()?.desc()!!
            val weatherNotice = BrideNorNotice.ItemWithTextNotice(icon, text)
            profileItems.add(weatherNotice)
        }

        // Item notice
        brideNorInfo?.onlyHighRatedGuests?.takeIf { it }?.let {
            profileItems.add(BrideNorNotice.RetryNotice)
        }

        // Error notice
        brideNorInfo?.hasError?.takeIf { it }?.let {
            profileItems.add(BrideNorNotice.ErrorNotice)
        }

        // Loading notice
        brideNorInfo?.mostlyHighRatedGuests?.takeIf { it }?.let {
            profileItems.add(BrideNorNotice.LoadingNotice)
        }

        // Empty notice
        brideNorInfo?.onlyVerifiedGuests?.takeIf { it }?.let {
            profileItems.add(BrideNorNotice.EmptyNotice)
        }

        // Closed notice
        brideNorInfo?.isHostSubscribed?.takeIf { it }?.let {
            profileItems.add(BrideNorNotice.ClosedNotice)
        }

        // The info card follows the same flag as the closed notice added above.
        showInfoCard.value = brideNorInfo?.isHostSubscribed ?: false

        // The list is assigned once at the end, so observers receive the finished list and never a
        // partial one.
        memberItems.value = profileItems
    }

    override fun onRetry() {
        loadMembers()
    }

    // Disposing the timer and the query first stops a late tick or response from calling
    // onDataLoaded after the model is cleared.
    override fun onCleared() {
        timerDisposable?.dispose()
        queryDisposable?.dispose()
        voteKickDisposables.dispose()

        if (isRaidHost) {
            // Only the host completes the raid when the screen goes away. Other members leave it
            // running.
            raidManager.completeRaid(raidId)
        }

        super.onCleared()
    }

    // Cancels any query in flight, then binds the repository result, observed on the main
    // scheduler, into responseSource. The observableResponse callbacks then fire for the new
    // value.
    fun loadMembers() {
        queryDisposable?.dispose()

        val disposables = CompositeDisposable()
        disposables += responseSource.updateBy(raidRepository.getBrideNorMembers(raidId).observeOn(mainScheduler))
        queryDisposable = disposables
    }

    fun onTryAnotherRoomClicked() {
        events.dispatchEvent { navigateToRaidList() }
    }

    fun onUpdateLocationButtonClicked() {
        events.dispatchEvent { openLocationSettings() }
    }

    fun onUseAutoJoinButtonClicked() {
        events.dispatchEvent { showAutoJoinPrompt() }
    }

    fun onGoToAutoJoinButtonClicked() {
        events.dispatchEvent(BrideNorMembersViewModelOnGoToAutoJoinButtonClicked1)
    }

    fun onReturnToActiveRaidsButtonClicked() {
        events.dispatchEvent(ReturnToActiveRaidsEvent)
    }

    fun onVerifyProfileButtonClicked() {
        events.dispatchEvent(VerifyProfileEvent)
    }

    fun onVoteToKickButtonClicked(profileItem: BrideNorMemberItem) {
        logger.debug(tag, "Vote To Kick Button clicked")

        // The request is observed on the main scheduler, so the analytics calls and events below
        // run on the main thread.
        voteKickDisposables += raidManager.voteKickPlayer(raidId, profileItem.id).observeOn(mainScheduler).subscribe(
            onError = { error ->
                logger.error(tag, "Vote To Kick failed", error)
                raidAnalytics.onVoteKickFailedWithException(error)
                firebaseCrashlytics.recordError(error)
                events.dispatchEvent { showVoteKickFailed() }
            },
            onSuccess = { response ->
                when {
                    response.isSuccess -> {
                        raidAnalytics.onVoteKickSucceeded()
                        events.dispatchEvent { showVoteKickSent(profileItem) }
                    }

                    response.resultCode == 1 -> {
                        raidAnalytics.onVoteKickFailedWithReason(
                            RaidAnalytics.VoteKickFailureReason.ReportedNotInRoom
                        )
                        events.dispatchEvent { showReportedNotInRoom() }
                    }

                    response.resultCode == 2 -> {
                        raidAnalytics.onVoteKickFailedWithReason(
                            RaidAnalytics.VoteKickFailureReason.ReporterNotInRoom
                        )
                        events.dispatchEvent { showReporterNotInRoom(profileItem) }
                    }

                    response.resultCode == 3 -> {
                        raidAnalytics.onVoteKickFailedWithReason(
                            RaidAnalytics.VoteKickFailureReason.AlreadySent
                        )
                        // Code 3 records AlreadySent, but the user is shown the kick confirmation
                        // again for the same member.
                        events.dispatchEvent { showKickConfirmation(profileItem) }
                    }

                    response.resultCode == 4 -> {
                        raidAnalytics.onVoteKickFailedWithReason(
                            RaidAnalytics.VoteKickFailureReason.CanNotKickHost
                        )
                        events.dispatchEvent { showCannotKickHost() }
                    }

                    response.message != null -> {
                        raidAnalytics.onVoteKickFailedWithReason(
                            RaidAnalytics.VoteKickFailureReason.ServerErrorWithMessage
                        )
                        events.dispatchEvent { showErrorMessage(null, response.message) }
                    }

                    else -> {
                        raidAnalytics.onVoteKickFailedWithReason(
                            RaidAnalytics.VoteKickFailureReason.ServerError
                        )
                        events.dispatchEvent { showServerError() }
                    }
                }
            }
        )
    }

    // Always false, so this screen offers no pull-to-refresh.
    fun isPullToRefreshEnabled(): Boolean {
        return false
    }

    // The screen implements this interface to receive the one-shot actions sent through events,
    // which runs them on the main looper.
    interface RoomEvents {
        fun showTitle(title: StringDesc)

        fun openGroupBattle(raidId: Int)

        fun navigateToRaidList()

        fun openLocationSettings()

        fun showGlobalErrorMessage(message: StringDesc)

        fun showAutoJoinPrompt()

        fun showVoteKickFailed()

        fun finish()

        fun showErrorMessage(title: StringDesc?, message: String?)

        fun showErrorAtTime(error: StringDesc)

        fun showReportedNotInRoom()

        fun showRefreshing()

        fun showVoteKickSent(profileItem: BrideNorMemberItem)

        fun showCannotKickHost()

        fun showKickConfirmation(profileItem: BrideNorMemberItem)

        fun showRaidEnded()

        fun showReporterNotInRoom(profileItem: BrideNorMemberItem)

        fun showServerError()

        fun showAutoJoinMenuItem()

        fun showReportConfirmation(profileItem: BrideNorMemberItem)

        fun showMemberProfile(profileItem: BrideNorMemberItem)

        fun showRaidMessage(title: StringDesc, message: String)

        fun showPokemonInfo(pokemon: StringDesc)

        fun dismissDialog()

        fun showMessageRes(message: Int)

        fun showRaidInfo(message: StringDesc)

        fun showInviteDialog()

        fun showRejoinPrompt()

        fun hideKeyboard()

        fun openProfileVerification()
    }
}
