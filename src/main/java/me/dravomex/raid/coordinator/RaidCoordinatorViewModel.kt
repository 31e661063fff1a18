/*
 * Manages the raid room coordinator screen: it tracks which of three tabs is active, exposes tab
 * icons and colours, and turns user actions into calls on RaidCoordinatorViewEvents, which the
 * view receives through the events dispatcher. Room state comes from combining two raidManager
 * streams into observableResponse, and the leave, go-back and tab actions read it synchronously
 * from there. Leave, close, boost and vote-kick calls go to raidManager as Singles, and their
 * results turn into messages, dialogs or finish events. A successful leave or close ends in
 * finishAndShowRatingDialog, which either finishes the screen or opens a host or guest rating
 * dialog.
 */
package me.dravomex.raid.coordinator

import app.raid3.BrideNorUtilsKt
import auth.AuthManager
import com.badoo.reaktive.observable.combineLatest
import com.badoo.reaktive.single.subscribe
import common.isCancellable
import recognition.toStateLiveData as toLiveData
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper as mainThreadExecutor
import app.logging2.ErrorReporter as CrashReporter
import app.ui.style.currencyName
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.livedata.LiveData
import app.observable.ObservableData
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import dev.icerock.moko.mvvm.livedata.distinct
import dev.icerock.moko.mvvm.livedata.map
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import helpers.isRaidRoomHost
import app.icons.StringIds as Strings
import app.logging.Logger2 as Logger
import me.dravomex.R
import me.dravomex.app.FeatureFlags
import me.dravomex.extensions.format
import me.dravomex.extensions.singleSubscribeComputationObserveMain
import me.dravomex.network.model.CounterInformation
import me.dravomex.network.model.LeaveCloseBrideNorResponse
import me.dravomex.network.model.BrideNorInfoResponse
import me.dravomex.network.model.BrideNorMemberItem
import me.dravomex.network.model.BrideNorRatingInfo
import me.dravomex.network.model.BrideNorRatingType
import me.dravomex.network.model.BrideNorResponse
import me.dravomex.network.model.BrideNorVoteKickResponse
import me.dravomex.raid.RaidAnalytics
import me.dravomex.raid.RaidConfig
import me.dravomex.raid.RaidManager
import me.dravomex.userrating.rate.SanitizedBrideNorRatingInfo
import me.dravomex.utils.TextHelper
import com.badoo.reaktive.observable.doOnBeforeNext as doOnResource
import app.floating.FloatingWindowAnalytics as ResourceProvider
import app.resource.Resource
import app.core.PokemonSearchIndex as Preferences
import alert.support.DialogDefinition as DialogModel
import alert.support.DateFormatting as RoomSession
import viewmodel.BaseViewModel

/**
 * The isSplitLayout flag decides whether members and raid info open as separate views or replace
 * the current tab in this screen; showBackHint is read only once, in init.
 */
class RaidCoordinatorViewModel constructor(
    val raidId: Int,
    showBackHint: Boolean,
    private val isSplitLayout: Boolean,
    val raidManager: RaidManager,
    val raidAnalytics: RaidAnalytics,
    val raidConfig: RaidConfig,
    private val resources: ResourceProvider,
    val textHelper: TextHelper,
    private val featureFlags: FeatureFlags,
    val authManager: AuthManager,
    val roomSession: RoomSession,
    internal val firebaseCrashlytics: CrashReporter,
    val preferences: Preferences,
    logger: Logger,
) : BaseViewModel(logger) {
    override val tag: String = "RaidCoordinatorViewModel"

    /**
     * These are the tabs shown within this screen; Chat is both the starting tab and the one the
     * back action returns to.
     */
    enum class Screen {
        Chat,
        Info,
        Members
    }

    /**
     * Every view-facing effect in this class goes through this dispatcher, whose blocks run on the
     * main looper executor against the attached RaidCoordinatorViewEvents.
     */
    val events = EventsDispatcher<RaidCoordinatorViewEvents>(mainThreadExecutor())

    val currentScreen: MutableLiveData<Screen> = MutableLiveData(Screen.Chat)
    /**
     * Each of the three flags is derived from currentScreen and passed through distinct, so
     * observers see a change only when that tab gains or loses the selection, not on every write
     * of the same screen.
     */
    val displayChatScreen: LiveData<Boolean> = currentScreen.map { it == Screen.Chat }.distinct()
    val displayInfoScreen: LiveData<Boolean> = currentScreen.map { it == Screen.Info }.distinct()
    val displayMembersScreen: LiveData<Boolean> = currentScreen.map { it == Screen.Members }.distinct()
    /**
     * Each icon follows its own tab flag, choosing the active drawable while that tab is selected
     * and the plain one otherwise.
     */
    val chatIcon = displayChatScreen.map {
        if (it) {
            R.drawable.raid_coordinator_ic_messages_active
        } else {
            R.drawable.raid_coordinator_ic_messages
        }
    }
    val infoIcon = displayInfoScreen.map {
        if (it) {
            R.drawable.raid_coordinator_ic_info_active
        } else {
            R.drawable.raid_coordinator_ic_info
        }
    }
    val membersIcon = displayMembersScreen.map {
        if (it) {
            R.drawable.raid_coordinator_ic_members_active
        } else {
            R.drawable.raid_coordinator_ic_members
        }
    }

    /**
     * The title colours follow the same tab flags, giving the selected tab one hex colour string
     * and the other tabs another.
     */
    val chatTitleColor = displayChatScreen.map {
        if (it) {
            "#B3DEEE"
        } else {
            "#FFFFFF"
        }
    }
    val infoTitleColor = displayInfoScreen.map {
        if (it) {
            "#B3DEEE"
        } else {
            "#FFFFFF"
        }
    }
    val membersTitleColor = displayMembersScreen.map {
        if (it) {
            "#B3DEEE"
        } else {
            "#FFFFFF"
        }
    }

    val titleText: MutableLiveData<StringDesc> = MutableLiveData(Strings.raidCoordinatorTitle.desc())
    val subtitleText: MutableLiveData<StringDesc> = MutableLiveData(Strings.raidCoordinatorSubtitle.desc())
    val snackbarText = MutableLiveData<StringDesc?>(null)
    val isLoading = MutableLiveData(false)
    val isActionEnabled = MutableLiveData(false)
    /**
     * This is written only as a side effect of observableResponse and stays null until a matching
     * counter is found.
     */
    val counterInformation: MutableLiveData<CounterInformation?> = MutableLiveData(null)
    /**
     * This value is read lazily when the share event runs, so whatever it holds at that moment is
     * what gets shared.
     */
    var shareText: String? = null

    /**
     * This flag is true exactly while a matching counter entry is known for the room's raid
     * target.
     */
    val displayCounterInfoTab = counterInformation.map { it != null }

    /**
     * The two room streams are combined with combineLatest, so a new pair is produced whenever
     * either stream emits once both have emitted. Whenever the combined Resource holds a value,
     * the counter is looked up by dex and by variant, with a null variant on either side counting
     * as 0. For example, a room with dex 150 and no variantId matches a counter with dex 150 whose
     * variant is null or 0. If getRaidCounters() returns null, or nothing matches,
     * counterInformation is set back to null.
     */
    val observableResponse: ObservableData<Resource<Pair<BrideNorInfoResponse, BrideNorResponse>>> =
        combineLatest(
            raidManager.getBrideNorInfoState(raidId),
            raidManager.getBrideNorState(raidId)
        ) { roomInfo, room -> BrideNorUtilsKt.combineResults(roomInfo, room) }.doOnResource { resource ->
            BrideNorUtilsKt.getValueOrNull(resource)?.let { (roomInfo, _) ->
                counterInformation.value = raidConfig.getRaidCounters()?.firstOrNull { it.dex == roomInfo.brideNor?.dex && (it.variant ?: 0) == (roomInfo.brideNor?.variantId ?: 0) }
            }
        }.toLiveData()

    /**
     * The go-back hint is sent only when the caller asked for it and the raid coordinator feature
     * flag is on.
     */
    init {
        if (showBackHint && featureFlags.isRaidCoordinatorEnabled()) {
            events.dispatchEvent { showGoBackHint() }
        }
    }

    /**
     * A back press on any tab other than Chat only switches to Chat, while a back press on Chat
     * leaves the screen.
     */
    fun onUserIntendedToGoBack() {
        if (currentScreen.value == Screen.Chat) {
            // Both halves of the pair are read from the latest cached value, so the outcome
            // depends on whether the room data has loaded yet.
            val roomInfo = BrideNorUtilsKt.getValueOrNull(observableResponse.value)?.first
            val room = BrideNorUtilsKt.getValueOrNull(observableResponse.value)?.second
            if (room != null && roomInfo != null) {
                // Hosts and guests get the same dialog title and buttons but different messages,
                // and confirming either one dispatches finish.
                if (isRaidRoomHost(room, authManager.userId)) {
                    events.dispatchEvent {
                        showDialog(
                            DialogModel(
                                Strings.goBackDialogTitle.desc(),
                                Strings.hostGoBackDialogMessage.desc(),
                                Strings.goBackDialogConfirm.desc(),
                                Strings.cancel.desc(),
                                onPositiveButtonClicked = { events.dispatchEvent { finish() } }
                            )
                        )
                    }
                } else {
                    events.dispatchEvent {
                        showDialog(
                            DialogModel(
                                Strings.goBackDialogTitle.desc(),
                                Strings.guestGoBackDialogMessage.desc(),
                                Strings.goBackDialogConfirm.desc(),
                                Strings.cancel.desc(),
                                onPositiveButtonClicked = { events.dispatchEvent { finish() } }
                            )
                        )
                    }
                }
            } else {
                // With no loaded room data there is nothing to warn about, so the screen finishes
                // right away.
                events.dispatchEvent { finish() }
            }
        } else {
            currentScreen.value = Screen.Chat
        }
    }

    fun showChatScreen() {
        currentScreen.value = Screen.Chat
    }

    /**
     * The launch is dispatched only when the raid coordinator flag is on; otherwise the view is
     * told the launch is unavailable.
     */
    fun onLaunchPokemonGoButtonClicked() {
        if (featureFlags.isRaidCoordinatorEnabled()) {
            events.dispatchEvent { launchPokemonGo() }
        } else {
            events.dispatchEvent { showPokemonGoLaunchUnavailable() }
        }
    }

    /**
     * There are four outcomes here. No room data finishes the screen at once, and a guest gets the
     * guest leave dialog. A host whose room isCancellable reports as cancellable at roomSession's
     * current time is offered to close it. Any other host gets the host leave dialog.
     */
    fun onUserIntendedToLeave() {
        val roomInfo = BrideNorUtilsKt.getValueOrNull(observableResponse.value)?.first
        val room = BrideNorUtilsKt.getValueOrNull(observableResponse.value)?.second
        if (room != null && roomInfo != null) {
            if (isRaidRoomHost(room, authManager.userId)) {
                // Confirming this dialog calls closeBrideNor. A success response leads to the
                // rating flow, and any error goes to CancelBrideNorFailedHandler, which logs it,
                // shows the close error and records it.
                if (isCancellable(roomInfo, roomSession.getCurrentTime())) {
                    events.dispatchEvent {
                        showDialog(
                            DialogModel(
                                Strings.cancelBrideNorDialogTitle.desc(),
                                Strings.cancelBrideNorDialogMessage.desc(),
                                Strings.cancelBrideNorDialogConfirm.desc(),
                                Strings.cancel.desc(),
                                onPositiveButtonClicked = {
                                    raidManager.closeBrideNor(raidId).subscribe(
                                        onError = CancelBrideNorFailedHandler(this@RaidCoordinatorViewModel),
                                        onSuccess = { response: LeaveCloseBrideNorResponse ->
                                            if (response.success) {
                                                finishAndShowRatingDialog(response.ratingOptions)
                                            } else {
                                                // A close response with success == false dispatches
                                                // CancelBrideNorSuccessMessage.
                                                events.dispatchEvent(CancelBrideNorSuccessMessage())
                                            }
                                        }
                                    )
                                }
                            )
                        )
                    }
                } else {
                    events.dispatchEvent { showHostLeaveBrideNorDialog() }
                }
            } else {
                events.dispatchEvent { showGuestLeaveBrideNorDialog() }
            }
        } else {
            events.dispatchEvent { finish() }
        }
    }

    /**
     * The leave is logged and recorded in analytics before the request is made, so it counts even
     * when the request later fails.
     */
    fun onLeaveBrideNorConfirmed() {
        logger.info(logTag, "Leave raid room confirmed", null)
        raidAnalytics.analytics.logEvent("pt_raid_room_left")

        // Failures are logged at debug level, shown with the leave error text and recorded with
        // the error reporter.
        val onFailure: (Throwable) -> Unit = { e ->
            logger.debug(logTag, "Leave raid room failed", e)
            events.dispatchEvent { showMessage(Strings.leaveBrideNorError.desc()) }
            firebaseCrashlytics.recordError(e)
        }

        // A response with success false shows the same leave error text as a thrown error, but it
        // is only logged, with the server message, and is not recorded as an error.
        val onSuccess: (LeaveCloseBrideNorResponse) -> Unit = { response ->
            if (response.success) {
                finishAndShowRatingDialog(response.ratingOptions)
            } else {
                logger.info(logTag, "Leave raid room failed: " + response.message, null)
                events.dispatchEvent { showMessage(Strings.leaveBrideNorError.desc()) }
            }
        }
        raidManager.leaveBrideNor(raidId).subscribe(
            onError = onFailure,
            onSuccess = onSuccess)
    }

    /**
     * The dialog only asks for confirmation, and the public-room action is built and run only when
     * the positive button is clicked.
     */
    fun onMakeBrideNorPublicOptionClicked() {
        events.dispatchEvent {
            showDialog(
                DialogModel(
                    Strings.makeRoomPublicDialogTitle.desc(),
                    Strings.makeRoomPublicDialogMessage.desc(),
                    Strings.makeRoomPublicDialogConfirm.desc(),
                    Strings.cancel.desc(),
                    onPositiveButtonClicked = {
                        MakeBrideNorPublicOptionClickedAction(this@RaidCoordinatorViewModel).invoke()
                    }
                )
            )
        }
    }

    /**
     * In split layout, members open through the view; otherwise the Members tab replaces the
     * current one.
     */
    fun onMembersActionClicked() {
        if (isSplitLayout) {
            events.dispatchEvent { openMembers() }
        } else {
            currentScreen.value = Screen.Members
        }
    }

    /**
     * The message is formatted with raidConfig.getRoomBoostRaidCost() and the currency name. The dialog is
     * built up front, but moveUp runs only on confirm.
     */
    fun onMoveUpActionClicked() {
        // A failed boost shows the move-up error and records it, and a successful response is
        // passed to MoveUpConfirmed2.
        val dialog = DialogModel(
            Strings.moveUpDialogTitle.desc(),
            Strings.moveUpDialogMessage.format(
                raidConfig.getRoomBoostRaidCost(),
                Strings.currencyName().desc()
            ),
            Strings.moveUpDialogConfirm.desc(),
            Strings.cancel.desc(),
            onPositiveButtonClicked = {
                raidManager.boostBrideNor(raidId).subscribe(
                    onError = { error ->
                        events.dispatchEvent { showMessage(Strings.moveUpError.desc()) }
                        firebaseCrashlytics.recordError(error)
                    },
                    onSuccess = {
                        MoveUpConfirmed2(this@RaidCoordinatorViewModel)(it)
                    })
            },
        )

        events.dispatchEvent {
            showDialog(dialog)
        }
    }

    /**
     * Nothing is shown when no counter is known, or when the known counter has no counterString.
     */
    fun onRaidCounterActionClicked() {
        val information = counterInformation.value
        if (information != null) {
            if (information.counterString == null) {
                return
            }
            events.dispatchEvent {
                showCounterInfo(information)
            }
        }
    }

    /**
     * Raid info follows the same split-layout rule as members: open it through the view, or switch
     * to the Info tab.
     */
    fun onRaidInfoActionClicked() {
        if (isSplitLayout) {
            events.dispatchEvent { openRaidInfo() }
        } else {
            currentScreen.value = Screen.Info
        }
    }

    fun onSettingsActionClicked() {
        events.dispatchEvent { openSettings() }
    }

    /**
     * The share is counted in analytics even when shareText is null and nothing ends up being
     * shared.
     */
    fun onShareActionClicked() {
        raidAnalytics.onRaidShared()
        events.dispatchEvent {
            val shareTxt = this@RaidCoordinatorViewModel.shareText
            if (shareTxt != null) {
                shareText(shareTxt)
            }
        }
    }

    /**
     * Only the member's id is sent, and every outcome ends in exactly one message plus one
     * analytics call.
     */
    fun onVoteToKickButtonClicked(profileItem: BrideNorMemberItem) {
        logger.debug(logTag, "Vote To Kick Button clicked")

        // An exception is logged, sent to analytics and to the error reporter, and then shown with
        // the generic vote-kick error text.
        val voteToKickFailedHandler: (Throwable) -> Unit = { e ->
            logger.info(logTag, "Vote To Kick failed", e)
            raidAnalytics.onVoteKickFailedWithException(e)
            firebaseCrashlytics.recordError(e)
            events.dispatchEvent { showMessage(Strings.voteKickError.desc()) }
        }

        val voteToKickSuccessHandler: (BrideNorVoteKickResponse) -> Unit = { response ->
            if (response.success) {
                raidAnalytics.onVoteKickSucceeded()
                events.dispatchEvent {
                    showMessage(Strings.voteKickSent.desc())
                }
            } else {
                // Result codes 1 to 4 each map to their own analytics reason and text, and any
                // other code falls through to the server-error branch.
                when (response.resultCode) {
                    // Reporting player not in room.
                    1 -> {
                        raidAnalytics.onVoteKickFailedWithReason(RaidAnalytics.VoteKickFailureReason.ReporterNotInRoom)
                        events.dispatchEvent { showMessage(Strings.voteKickReporterNotInRoom.desc()) }
                    }

                    // Reported player not in room.
                    2 -> {
                        raidAnalytics.onVoteKickFailedWithReason(RaidAnalytics.VoteKickFailureReason.ReportedNotInRoom)
                        events.dispatchEvent { showMessage(Strings.voteKickReportedNotInRoom.desc()) }
                    }

                    // Vote already sent
                    3 -> {
                        raidAnalytics.onVoteKickFailedWithReason(RaidAnalytics.VoteKickFailureReason.AlreadySent)
                        events.dispatchEvent { showMessage(Strings.voteKickAlreadySent.desc()) }
                    }

                    // Can't kick raid host.
                    4 -> {
                        raidAnalytics.onVoteKickFailedWithReason(RaidAnalytics.VoteKickFailureReason.CanNotKickHost)
                        events.dispatchEvent { showMessage(Strings.voteKickCannotKickHost.desc()) }
                    }

                    else -> {
                        // A non-null server message is shown as it is; without one, the stock
                        // server-error text is used and a different analytics reason is sent.
                        if (response.message != null) {
                            raidAnalytics.onVoteKickFailedWithReason(RaidAnalytics.VoteKickFailureReason.ServerErrorWithMessage)
                            events.dispatchEvent { showMessage(response.message.orEmpty().desc()) }
                        } else {
                            raidAnalytics.onVoteKickFailedWithReason(RaidAnalytics.VoteKickFailureReason.ServerError)
                            events.dispatchEvent { showMessage(Strings.voteKickServerError.desc()) }
                        }
                    }
                }
            }
        }

        // The request goes through singleSubscribeComputationObserveMain before the two handlers
        // above are attached.
        raidManager.voteKickPlayer(raidId, profileItem.id).singleSubscribeComputationObserveMain().subscribe(
            onError = voteToKickFailedHandler,
            onSuccess = voteToKickSuccessHandler,
        )
    }


    /**
     * The room is left or closed by this point, so every path either finishes the screen or hands
     * the sanitized rating info to a rating dialog.
     */
    fun finishAndShowRatingDialog(ratingInfo: BrideNorRatingInfo?) {
        // Sanitizing runs only when rating info is present, and a null from either step leads to a
        // plain finish.
        val sanitizedRatingInfo = ratingInfo?.let {
            BrideNorUtilsKt.sanitizeRatingInfo(ratingInfo, firebaseCrashlytics, null)
        }

        if (sanitizedRatingInfo == null) {
            events.dispatchEvent { finish() }
        } else {
            // The dialog is chosen by the type on the raw rating info, while the dialog itself
            // receives the sanitized copy.
            when (ratingInfo?.type) {
                BrideNorRatingType.HOST -> {
                    events.dispatchEvent { showRateHostDialog(sanitizedRatingInfo) }
                }
                BrideNorRatingType.GUEST -> {
                    events.dispatchEvent { showRateGuestDialog(sanitizedRatingInfo) }
                }
                else -> {
                }
            }
        }
    }

    /**
     * The view implements this interface, and each block dispatched through events calls one or
     * more of these methods on it.
     */
    interface RaidCoordinatorViewEvents {
        fun openSettings()
        fun showRateHostDialog(ratingInfo: SanitizedBrideNorRatingInfo)
        fun showRateGuestDialog(ratingInfo: SanitizedBrideNorRatingInfo)
        fun showMessage(message: StringDesc)
        fun openRaidInfo()
        fun showDialog(dialog: DialogModel)
        fun finish()
        fun openMembers()
        fun shareText(share: String)
        fun showGoBackHint()
        fun launchPokemonGo()
        fun showPokemonGoLaunchUnavailable()
        fun showHostLeaveBrideNorDialog()
        fun showGuestLeaveBrideNorDialog()
        fun showCounterInfo(information: CounterInformation)
        fun showRatingResult(brideNorRatingInfo: SanitizedBrideNorRatingInfo)
        fun dismissDialog()
        fun showRoomInfo()
        fun showCloseRoomMessage()
        fun showVoteToKickSuccess()
    }
}
