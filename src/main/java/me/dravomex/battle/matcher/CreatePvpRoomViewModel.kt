/*
 * Holds the create-room screen's state: the user's rank, league and optional opponent rank and
 * level intervals live in LiveData, each mapped to a display name, while isLoading, hasError and
 * roomId decide whether the polling or the options screen shows. Create, poll and cancel requests
 * all keep their subscription in pollDisposable, so starting one disposes whatever ran before.
 * Results reach LiveData on the main scheduler or reach the view through eventsDispatcher; ad
 * callbacks either show a dialog or start creation. A subscription to battleManager.roomIdEvents,
 * made at construction, triggers an immediate poll, and onCleared disposes it together with the
 * poll.
 */
package me.dravomex.battle.matcher

import android.os.Parcelable
import alert.support.DateFormatting
import alert.support.DialogDefinition
import alert.support.SelectorDefinition
import app.ads2.RewardedAdListener
import auth.AuthManager
import app.ui.style.currencyName
import app.model3.analyticIdFormatted as levelIntervalText
import app.logging.Logger2
import me.dravomex.battle.BattleAnalytics
import me.dravomex.battle.BattleManager
import me.dravomex.battle.createPvpRoom
import me.dravomex.extensions.format
import me.dravomex.network.model.CreatePvpRoomResponse
import me.dravomex.network.model.LevelInterval
import me.dravomex.network.model.PvpRoomConfig
import me.dravomex.network.model.PvpRoomCreateSource
import me.dravomex.network.model.PvpRoomInfoResponse
import me.dravomex.network.model.RankInterval
import oblelix.ObleLixViewModel
import app.icons.StringIds
import app.util.errorCategory
import com.badoo.reaktive.disposable.Disposable
import viewmodel.BaseViewModel
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.single.doOnAfterFinally
import com.badoo.reaktive.single.observeOn
import com.badoo.reaktive.single.delaySubscription
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.scheduler.computationScheduler
import com.badoo.reaktive.single.retry
import com.badoo.reaktive.single.subscribe
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import dev.icerock.moko.mvvm.livedata.LiveData
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import dev.icerock.moko.mvvm.livedata.mediatorOf
import dev.icerock.moko.mvvm.livedata.map
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import dev.icerock.moko.resources.desc.StringDesc as MessageInfo
import app.model3.analyticIdFormatted as rankIntervalText

/**
 * Screen model for creating a PvP room. Creation can be paid with coins or started after a
 * rewarded ad is dismissed. Once a room id arrives, it polls until an opponent joins, then
 * opens the conversation with that opponent.
 */
class CreatePvpRoomViewModel(
    rankValue: Int,
    val battleManager: BattleManager,
    val analytics: BattleAnalytics,
    val authManager: AuthManager,
    val clock: DateFormatting,
    logger: Logger2
) : BaseViewModel(logger), RewardedAdListener {

    /**
     * The model reaches these through eventsDispatcher, whose executor is created on the main
     * looper.
     */
    interface ViewEvents {
        fun finish()

        fun showOptionsScreen()

        fun showErrorMessage(message: MessageInfo)

        fun showErrorDialog(titleResId: Int, message: String, buttonText: String)

        fun showDialog(dialogInfo: DialogDefinition)

        fun showRankPicker(message: StringDesc)

        fun showAdsUnavailable()

        fun showBottomSheet(bottomSheetDef: SelectorDefinition, onResultSelect: (Parcelable?) -> Unit)
    }

    /**
     * Passed with every create and poll error message to the logger.
     */
    override val tag: String = "CreatePvpRoomViewModel"

    val eventsDispatcher = EventsDispatcher<ViewEvents>(createExecutorOnMainLooper())

    /**
     * Null until a successful create response carries an id; it drives the polling screen,
     * polling, cancelling and the roomIdEvents filter.
     */
    val roomId = MutableLiveData<String?>(null)
    /**
     * Reset to clock time once a room is created; the cancel action measures its duration from
     * here.
     */
    var startTimeMillis: Long = System.currentTimeMillis()

    /**
     * Starting true keeps both displayPollingScreen and displayOptionsScreen false until it is
     * cleared.
     */
    val isLoading = MutableLiveData(true)
    val hasError = MutableLiveData(false)
    /**
     * For example loading false, error false and roomId "r1" gives true; a null or blank id,
     * loading or an error gives false.
     */
    val displayPollingScreen: LiveData<Boolean> = mediatorOf(isLoading, hasError, roomId) { loading, error, roomId ->
        !loading && !roomId.isNullOrBlank() && !error
    }
    /**
     * With no error and no loading, this is true exactly when the polling screen is not shown,
     * i.e. no usable room id; an error hides both screens.
     */
    val displayOptionsScreen: LiveData<Boolean> = mediatorOf(isLoading, displayPollingScreen, hasError) { loading, pollingScreen, error ->
        !loading && !pollingScreen && !error
    }

    /**
     * Falls back to Rank1 when rankValue matches no rank.
     */
    val rank = MutableLiveData(Rank.fromValue(rankValue) ?: Rank.Rank1)
    val userRankDisplayName = rank.map(UserRankDisplayNameMapper)
    val league = MutableLiveData(League.Great)
    val selectedLeagueDisplayName = league.map(SelectedLeagueDisplayNameMapper)
    /**
     * Null means no interval chosen; the null is passed as-is to createPvpRoom and to the
     * analytics text formatting.
     */
    val opponentRankInterval = MutableLiveData<RankInterval?>(null)
    val selectedOpponentRankDisplayName = opponentRankInterval.map(SelectedOpponentRankDisplayNameMapper)
    val opponentLevelInterval = MutableLiveData<LevelInterval?>(null)
    val selectedOpponentLevelDisplayName = opponentLevelInterval.map(SelectedOpponentLevelDisplayNameMapper)

    /**
     * Starts true, turns false while a create request runs and back to true when it ends.
     */
    val isCreating = MutableLiveData(true)
    /**
     * Each of create, poll and cancel disposes the current value before storing its own
     * subscription here.
     */
    var pollDisposable: Disposable? = null
    var loadDisposable: Disposable? = null
    var isInitialized = false
    /**
     * Supplies the cost for onCreateBattleClicked and for the ad dialogs' messages and pay button.
     */
    var roomConfig: PvpRoomConfig? = null
    /**
     * Configured once at construction with the create-room info title and warning.
     */
    val confirmationDialog = ObleLixViewModel().apply {
        show(
            warningMessage = StringIds.createRoomInfoMessage.desc(),
            headerMessage = StringIds.createRoomInfoTitle.desc()
        )
    }

    // Polls at once when the current room is reported while the polling screen is shown
    val readyPvpOpponentDisposable = battleManager.roomIdEvents
        .filter { it == roomId.value && displayPollingScreen.value }
        .subscribe(onNext = {
            pollIfOpponentJoined(0L)
        })

    /**
     * Left empty: creation starts from onAdDismissed instead.
     */
    override fun onUserEarnedReward() { }

    /**
     * Nothing to do when the ad is ready: the dialog shows it itself.
     */
    override fun onAdLoaded() { }

    /**
     * Paying with coins only sends the view back to the options screen; the cancel button has no
     * handler.
     */
    fun onRewardedVideoClosedEarly() {
        eventsDispatcher.dispatchEvent {
            val dialogInfo = DialogDefinition(
                title = StringIds.videoClosedEarlyTitle.desc(),
                message = StringIds.videoClosedEarlyMessage.format(
                    roomConfig?.cost ?: "",
                    StringIds.currencyName().desc()
                ),
                positiveButton = StringIds.payWithCoins.format(
                    roomConfig?.cost ?: "",
                    StringIds.currencyName().desc()
                ),
                negativeButton = StringIds.cancel.desc(),
                neutralButton = StringIds.watchAgain.desc(),
                onPositiveButtonClicked = { eventsDispatcher.dispatchEvent { showOptionsScreen() } },
                onNeutralButtonClicked = { eventsDispatcher.dispatchEvent { showAdsUnavailable() } }
            )
            showDialog(dialogInfo)
        }
    }

    /**
     * Same offer as the closed-early dialog, without the neutral button.
     */
    override fun onAdFailed() {
        eventsDispatcher.dispatchEvent {
            val dialogInfo = DialogDefinition(
                title = StringIds.videoFailedToLoadTitle.desc(),
                message = StringIds.videoFailedToLoadMessage.format(
                    roomConfig?.cost ?: "",
                    StringIds.currencyName().desc()
                ),
                positiveButton = StringIds.payWithCoins.format(
                    roomConfig?.cost ?: "",
                    StringIds.currencyName().desc()
                ),
                negativeButton = StringIds.cancel.desc(),
                onPositiveButtonClicked = { eventsDispatcher.dispatchEvent { showOptionsScreen() } }
            )
            showDialog(dialogInfo)
        }
    }

    override fun onAdDismissed() {
        // Coins spent are null here, so analytics records 0 coins and a watched rewarded video.
        onCreatePvpRoomConfirmed(PvpRoomCreateSource.Ads, null)
    }

    fun onCreatePvpRoomConfirmed(source: PvpRoomCreateSource?, coinsSpent: Int?) {
        // Snapshot taken before the request so later selection changes don't alter what is
        // reported; a null source counts as no video watched.
        val createInfoAtom = BattleAnalytics.CreatePvpRoomInfoAtom(
            hostRank = rank.value.value,
            league = league.value.analyticsName,
            opponentRankInterval = opponentRankInterval.value.rankIntervalText(),
            opponentLevelInterval = opponentLevelInterval.value.levelIntervalText(),
            coinsSpent = coinsSpent ?: 0,
            isRewardedVideoWatched = source == PvpRoomCreateSource.Ads
        )

        isCreating.value = false

        // Stops any poll still running, e.g. for an earlier room, before this request takes its
        // place.
        pollDisposable?.dispose()
        pollDisposable = battleManager.repository.createPvpRoom(
            rank.value.value,
            league.value.value,
            opponentRankInterval.value,
            opponentLevelInterval.value,
            source
        )
            .observeOn(mainScheduler)
            .doOnAfterFinally {
                // Runs after success, error or disposal; the success path itself disposes this
                // subscription when it starts polling.
                isCreating.value = true
            }
            .subscribe(
                onError = { throwable: Throwable ->
                    logger.error(tag, throwable.message.toString())
                    analytics.logCreateFailed(createInfoAtom, errorCategory(throwable))
                    eventsDispatcher.dispatchEvent { showOptionsScreen() }
                },
                onSuccess = { response: CreatePvpRoomResponse ->
                    /* Check if the room was created */
                    if (response.isSuccess) {
                        // A successful response without a room id stores nothing and starts no
                        // poll, yet the start time and created event are still recorded.
                        response.roomId?.let {
                            roomId.value = it
                            // The first poll is requested with a 3000 ms delay.
                            pollIfOpponentJoined(3000L)
                        }
                        startTimeMillis = clock.getCurrentTime()
                        // Logged with raw parameters; "value" is coins spent, 0 for ad-paid rooms.
                        analytics.analytics.logEventWithParams(
                            "pt_pvp_battle_created",
                            "host_rank" to createInfoAtom.hostRank,
                            "league" to createInfoAtom.league,
                            "opponent_rank" to createInfoAtom.opponentRankInterval,
                            "opponent_level" to createInfoAtom.opponentLevelInterval,
                            "value" to createInfoAtom.coinsSpent,
                            "rewarded_video_watched" to createInfoAtom.isRewardedVideoWatched
                        )
                    } else {
                        /* Handle failed creation */
                        when (response.resultCode) {
                            // Codes 1 to 5 map to fixed fail reasons; every branch, including
                            // unknown codes, returns to the options screen, and only the reported
                            // reason differs.
                            1 -> {
                                analytics.reportCreateFailed(createInfoAtom, BattleAnalytics.PvpRoomCreateFailReason.UserNotAuthenticated)
                                eventsDispatcher.dispatchEvent { showOptionsScreen() }
                            }
                            2 -> {
                                analytics.reportCreateFailed(createInfoAtom, BattleAnalytics.PvpRoomCreateFailReason.UserAlreadyInRoom)
                                eventsDispatcher.dispatchEvent { showOptionsScreen() }
                            }
                            3 -> {
                               analytics.reportCreateFailed(createInfoAtom, BattleAnalytics.PvpRoomCreateFailReason.JoinIntervalTimeNotPassed)
                                eventsDispatcher.dispatchEvent { showOptionsScreen() }
                            }
                            4 -> {
                                analytics.reportCreateFailed(createInfoAtom, BattleAnalytics.PvpRoomCreateFailReason.NoWelsaLix)
                                eventsDispatcher.dispatchEvent { showOptionsScreen() }
                            }
                            5 -> {
                                analytics.reportCreateFailed(createInfoAtom, BattleAnalytics.PvpRoomCreateFailReason.InsufficientCoin)
                                eventsDispatcher.dispatchEvent { showOptionsScreen() }
                            }
                            else -> {
                                // An unknown code is reported with the message reason only when
                                // the message is non-null and non-empty; the message text itself
                                // is not shown.
                                if (!response.message.isNullOrEmpty()) {
                                    analytics.reportCreateFailed(createInfoAtom, BattleAnalytics.PvpRoomCreateFailReason.ServerErrorWithMessage)
                                    eventsDispatcher.dispatchEvent { showOptionsScreen() }
                                } else {
                                    analytics.reportCreateFailed(createInfoAtom, BattleAnalytics.PvpRoomCreateFailReason.ServerError)
                                    eventsDispatcher.dispatchEvent { showOptionsScreen() }
                                }
                            }
                        }
                    }
                }
            )
    }

    /**
     * Only asks the view to confirm; the cancel request is sent from onCancelPvpRoomConfirmed.
     */
    fun onCancelPvpRoomClicked() {
        eventsDispatcher.dispatchEvent(OnCancelPvpRoomClicked(this))
    }

    fun onCancelPvpRoomConfirmed() {
        // A fresh action is built from the model on each confirmation and invoked at once.
        CancelPvpRoomClickedAction(this)()
    }

    /**
     * Each options click forwards an event built with the model; the view handles the choice and
     * updates the model.
     */
    fun onRankOptionsClicked() {
        eventsDispatcher.dispatchEvent(OnRankOptionsClicked1(this))
    }

    fun onLeagueOptionsClicked() {
        eventsDispatcher.dispatchEvent(OnLeagueOptionsClicked1(this))
    }

    fun onOpponentRankOptionsClicked() {
        eventsDispatcher.dispatchEvent(OnOpponentRankOptionsClicked1(this))
    }

    fun onOpponentLevelOptionsClicked() {
        eventsDispatcher.dispatchEvent(OnOpponentLevelOptionsClicked1(this))
    }

    /**
     * With no room config nothing is offered; a config without a cost creates a free room.
     */
    fun onCreateBattleClicked() {
        val config = roomConfig ?: return
        val cost = config.cost
        if (cost != null) {
            // The paid path hands the cost and config on with the model; the free path passes only
            // the model.
            eventsDispatcher.dispatchEvent(OnCreateBattleClicked(cost, config, this))
        } else {
            eventsDispatcher.dispatchEvent(OnCreateBattleFreeClicked(this))
        }
    }

    /**
     * The delay in milliseconds goes straight to pollPvpRoom. retry(10) resubscribes up to 10
     * times after errors, so up to 11 attempts, and only the last error is logged. With no room id
     * the previous poll is still disposed and pollDisposable becomes null. There is no observeOn
     * here; the result reaches the view through eventsDispatcher.
     */
    fun pollIfOpponentJoined(delay: Long) {
        pollDisposable?.dispose()
        pollDisposable = roomId.value?.let {
            battleManager.pollPvpRoom(it, delay)
                .retry(10)
                .subscribe(
                    onError = { throwable: Throwable ->
                        logger.error(tag, throwable.message.toString())
                    },
                    onSuccess = {
                        eventsDispatcher.dispatchEvent(joinedOpponentEvent(it))
                    }
                )
        }
    }

    /**
     * The poll's answer for the view: the first room member who is not the current user (the poll
     * answers once a second member is in), with the room.
     */
    private fun joinedOpponentEvent(response: PvpRoomInfoResponse) =
        JoinedOpponentEvent(response.users!!.first { it.userId != authManager.currentUserId() }, response)

    /**
     * Disposes both the poll and the roomIdEvents subscription before the base cleanup, so no late
     * event reaches a cleared model.
     */
    override fun onCleared() {
        pollDisposable?.dispose()
        readyPvpOpponentDisposable.dispose()
        super.onCleared()
    }
}

/**
 * The joined opponent under JoinedOpponentEvent's names: the view's showErrorDialog(userId,
 * username, displayName) takes the same three values (the opponent's id and name, and the room id
 * that the conversation's directions carry as pvpRoomId) and opens the conversation.
 */
fun CreatePvpRoomViewModel.ViewEvents.showErrorDialog(opponentId: Int, opponentName: String?, roomId: String?) =
    showErrorDialog(opponentId, opponentName.orEmpty(), roomId.orEmpty())
