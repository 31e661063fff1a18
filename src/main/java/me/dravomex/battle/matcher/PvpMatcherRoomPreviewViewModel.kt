/*
 * Loads one PvP room's info through BattleManager and turns it into observable display values for
 * the preview screen's binding. Subscribing to roomInfoState starts a load and passes each
 * Resource to the base class, which leads to onDataLoaded. That method fills the private league,
 * trainer and status holders and the name, flag and avatar fields, and the public values are
 * mapped from them. Retries and auth changes reload the same room. The OnJoinBattleButtonClicked
 * handlers drive the join flow through this class's public fields: eventsDispatcher, isLoading,
 * pendingState, analytics, crashlytics and roomId.
 */
package me.dravomex.battle.matcher

import alert.support.DialogDefinition
import alert.support.StringResourceMapper
import app.icons.StringIds
import app.logging.Logger2
import app.logging2.ErrorReporter
import app.matcher.OnboardingPrefs
import app.observable.MutableObservableData
import app.observable.ObservableData
import app.observable.StringResolver
import app.observable.map
import app.resource.Resource
import auth.AuthManager
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.mainScheduler
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import dev.icerock.moko.resources.desc.ResourceStringDesc
import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.alert.onboarding.OnboardingAnalytics
import me.dravomex.battle.BattleAnalytics
import me.dravomex.battle.BattleManager
import me.dravomex.extensions.ifNotNull
import me.dravomex.network.model.PvpRoomInfoResponse
import me.dravomex.network.model.PvpRoomStatus
import me.dravomex.network.model.PvpUser
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import recognition.toStateLiveData

/**
 * Preview of one PvP room: its league, host (first user) and opponent (second user) and its
 * status, from pvp/room/{id}. The join button's click is inlined in the screen's binding; it
 * reads the members below and dispatches the OnJoinBattleButtonClicked* events.
 */
class PvpMatcherRoomPreviewViewModel(
    pvpRoomId: String,
    @JvmField val battleManager: BattleManager,
    @JvmField val battleStorage: OnboardingPrefs,
    battleAnalytics: BattleAnalytics,
    @JvmField val onboardingAnalytics: OnboardingAnalytics,
    @JvmField val crashlytics: ErrorReporter,
    private val mapper: StringResourceMapper,
    authManager: AuthManager,
    logDispatcher: Logger2,
) : BaseStatefulDataViewModel<PvpRoomInfoResponse>(authManager, logDispatcher) {

    /**
     * Implemented by the preview screen. Handlers either call these directly on the receiver they
     * are given or post them through eventsDispatcher, which runs them on the main looper.
     */
    interface ViewEvents {
        fun showJoinStarted()

        fun setJoinButtonState(enabled: Boolean, visible: Boolean)

        fun showMessage(message: StringDesc)

        fun showDialog(dialog: DialogDefinition)

        fun showVerificationPrompt()

        fun finish()

        fun openBattleWithUser(userId: Int, username: String, pvpRoomId: String)
    }

    override val tag: String = "PvpMatcherRoomPreviewViewModel"

    /**
     * The id every reload uses; the join answer falls back to it when the server returns no room
     * id.
     */
    @JvmField val roomId: String = pvpRoomId

    @JvmField val analytics: BattleAnalytics = battleAnalytics

    @JvmField val eventsDispatcher = EventsDispatcher<ViewEvents>(createExecutorOnMainLooper())

    /**
     * The join button is enabled while this is true; the click sets it false while its request
     * runs.
     */
    @JvmField val isLoading = MutableObservableData(true)

    /**
     * The running join request, disposed by the next click and when the screen is cleared.
     */
    @JvmField var pendingState: Disposable? = null

    /**
     * A signed-out user can still open a preview, and sign-in is only needed at join time.
     */
    override fun isAuthRequired(): Boolean = false

    /**
     * No response is ever classed as empty by this check, so a room without users still reaches
     * onDataLoaded.
     */
    override fun isEmptyResponse(response: PvpRoomInfoResponse): Boolean = false

    override fun onRetry() {
        // The result is not returned here; it arrives through the roomInfoState stream, like the
        // first load.
        battleManager.loadPvpRoomInfo(roomId)
    }

    override fun onAuthStateChanged() {
        battleManager.loadPvpRoomInfo(roomId)
    }

    // Loads the room once subscribed and passes every state change to the base class, on the main
    // thread.
    @JvmField val roomInfoState: ObservableData<Resource<PvpRoomInfoResponse>> =
        battleManager.getRoomInfoLiveData(roomId).observeOn(mainScheduler)
            .doOnBeforeNext(::onStatefulDataChanged)
            .doOnBeforeSubscribe { battleManager.loadPvpRoomInfo(roomId) }.toStateLiveData()

    /**
     * Written only by onDataLoaded; the public display values are derived from these, so they stay
     * null until the first load.
     */
    private val league = MutableObservableData<League?>(null)
    private val trainer1 = MutableObservableData<PvpUser?>(null)
    private val trainer2 = MutableObservableData<PvpUser?>(null)
    private val status = MutableObservableData<PvpRoomStatus?>(null)

    @JvmField val leagueIcon: ObservableData<Int?> = league.map { it?.let(mapper::leagueLabel) }
    @JvmField val leagueTitle: ObservableData<StringDesc?> = league.map { it?.icon }
    /**
     * One fixed hex color per league. After a load the league is never null because of the
     * fallback in onDataLoaded, so null only appears before data arrives.
     */
    @JvmField val leagueTitleColorHex: ObservableData<String?> = league.map {
        when (it) {
            League.Great -> "#375EDA"
            League.Ultra -> "#394449"
            League.Master -> "#5D2E9B"
            null -> null
        }
    }

    @JvmField val trainer1Name = MutableObservableData<String?>(null)
    @JvmField val trainer2Name = MutableObservableData<String?>(null)
    /**
     * Each name has a pair of opposite flags, so the binding can toggle two views without negating
     * values itself.
     */
    @JvmField val hasTrainer1Name: ObservableData<Boolean> = trainer1Name.ifNotNull()
    @JvmField val hasTrainer2Name: ObservableData<Boolean> = trainer2Name.ifNotNull()
    @JvmField val isTrainer1NameEmpty: ObservableData<Boolean> = hasTrainer1Name.map { !it }
    @JvmField val isTrainer2NameEmpty: ObservableData<Boolean> = hasTrainer2Name.map { !it }

    /**
     * The raw rank is first turned into a Rank and then into an icon; a missing trainer gives a
     * null icon.
     */
    @JvmField val trainer1RankIcon: ObservableData<Int?> = trainer1.map { user -> user?.let { mapper.rankLabel(Rank.fromValue(it.rank)) } }
    @JvmField val trainer2RankIcon: ObservableData<Int?> = trainer2.map { user -> user?.let { mapper.rankLabel(Rank.fromValue(it.rank)) } }

    /**
     * A trainer's flag marks a verified trainer.
     */
    @JvmField val trainer1Flag = MutableObservableData<ResourceStringDesc?>(null)
    @JvmField val trainer2Flag = MutableObservableData<ResourceStringDesc?>(null)
    @JvmField val hasTrainer1Flag: ObservableData<Boolean> = trainer1Flag.ifNotNull()
    @JvmField val hasTrainer2Flag: ObservableData<Boolean> = trainer2Flag.ifNotNull()
    @JvmField val isTrainer1FlagEmpty: ObservableData<Boolean> = hasTrainer1Flag.map { !it }
    @JvmField val isTrainer2FlagEmpty: ObservableData<Boolean> = hasTrainer2Flag.map { !it }

    /**
     * The labels over the host's and the opponent's avatars, set while that trainer is in the room.
     */
    @JvmField val hostAvatar = MutableObservableData<ResourceStringDesc?>(null)
    @JvmField val opponentAvatar = MutableObservableData<ResourceStringDesc?>(null)
    /**
     * Visible exactly while the matching label is non-null, that is, while that trainer is present
     * in the room.
     */
    @JvmField val hostAvatarVisible: ObservableData<Boolean> = hostAvatar.ifNotNull()
    @JvmField val opponentAvatarVisible: ObservableData<Boolean> = opponentAvatar.ifNotNull()

    /**
     * Null until the first load, which also hides the status view through battleStatusVisible.
     */
    @JvmField val battleStatusText: ObservableData<StringDesc?> = status.map {
        when (it) {
            PvpRoomStatus.WaitingForOpponent -> StringResolver.resource(StringIds.battleStateWaiting)
            PvpRoomStatus.BattleInProgress -> StringResolver.resource(StringIds.pvpRoomBattleInProgress)
            PvpRoomStatus.Canceled -> StringResolver.resource(StringIds.battleCancelled)
            null -> null
        }
    }
    @JvmField val battleStatusVisible: ObservableData<Boolean> = battleStatusText.ifNotNull()
    @JvmField val battleStatusBackgroundColor: ObservableData<String?> = status.map {
        when (it) {
            PvpRoomStatus.WaitingForOpponent -> "#CACFD7"
            PvpRoomStatus.BattleInProgress -> "#FFCA00"
            PvpRoomStatus.Canceled -> "#FF3838"
            null -> null
        }
    }
    /**
     * One fixed text color while any status is known, and null otherwise.
     */
    @JvmField val battleStatusTextColor: ObservableData<String?> = status.map { if (it == null) null else "#FFFFFF" }

    override fun onDataLoaded(data: PvpRoomInfoResponse) {
        // Index 0 is the host and index 1 the opponent. With getOrNull, a room with a single user
        // leaves the opponent null, which clears its name, flag and avatar label. For example, one
        // verified user and an unknown league give league Great, the host's verified flag, and
        // every opponent field null.
        val host = data.users?.getOrNull(0)
        val opponent = data.users?.getOrNull(1)
        league.value = League.fromValue(data.league) ?: League.Great
        trainer1.value = host
        trainer2.value = opponent
        status.value = data.status
        trainer1Name.value = host?.username
        trainer2Name.value = opponent?.username
        // Comparing with true treats a missing isVerified value as not verified.
        trainer1Flag.value = if (host?.isVerified == true) StringResolver.resource(StringIds.verifiedMessage) else null
        trainer2Flag.value = if (opponent?.isVerified == true) StringResolver.resource(StringIds.verifiedMessage) else null
        hostAvatar.value = host?.let { StringResolver.resource(StringIds.hostLabel) }
        opponentAvatar.value = opponent?.let { StringResolver.resource(StringIds.pvpRoomOpponentLabel) }
    }

    override fun onCleared() {
        // Disposing the join request stops its result handlers from running after the screen is
        // cleared.
        pendingState?.dispose()
        super.onCleared()
    }
}
