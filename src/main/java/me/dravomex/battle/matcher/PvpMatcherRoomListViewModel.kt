/*
 * Drives the PvP room list screen: it subscribes to the battle manager's room stream, passes each
 * state to the base stateful-data handling, publishes loaded rooms for rows built by
 * itemViewModelFactory, and turns a row click into one RoomListEvents call. Outside app mode a
 * click only dispatches onJoinRoom or showLoginPrompt; inside it, the action depends on whether
 * the current user is already in the room.
 */
package me.dravomex.battle.matcher

import app.core2.AppModeChecks
import app.core2.AppState
import auth.AuthManager
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.mainScheduler
import app.galnorex.GalnoRexFlags
import app.observable.MutableObservableData
import app.observable.ObservableData
import app.observable.StringResolver.resource
import app.logging.Logger2
import me.dravomex.alert.hook.HookAnalytics
import me.dravomex.battle.BattleManager
import me.dravomex.network.model.PvpRoom
import me.dravomex.network.model.PvpRoomsResponse
import app.resource.Resource as StatefulData
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import app.icons.StringIds
import alert.support.StringResourceMapper
import alert.support.ToggleState
import recognition.isEmptyFilter
import recognition.toStateLiveData

class PvpMatcherRoomListViewModel(
  val battleManager: BattleManager,
  val galnoRexFlags: GalnoRexFlags,
  val analytics: HookAnalytics,
  val loginState: ToggleState,
  imageHelper: StringResourceMapper,
  authManager: AuthManager,
  logger: Logger2
) : BaseStatefulDataViewModel<PvpRoomsResponse>(
    authManager,
    logger
) {
    override val tag = "PvpMatcherRoomListViewModel"

    /**
     * Events are run on the main looper, so receivers may update the UI directly.
     */
    val events = EventsDispatcher<RoomListEvents>(createExecutorOnMainLooper())

    /**
     * Each row view model gets onPvpRoomClicked as its click callback, so every row click is
     * decided here.
     */
    val itemViewModelFactory: () -> PvpMatcherRoomItemViewModel =
        {
            PvpMatcherRoomItemViewModel(
                onRoomClick = ::onPvpRoomClicked,
                imageHelper = imageHelper
            )
        }

    val rooms = MutableObservableData<List<PvpRoom>?>(null)

    override fun isAuthRequired(): Boolean = false
    override fun onRetry() {
        battleManager.loadActivePvpRooms()
    }

    /**
     * When the current room filter is not empty, the empty screen uses the filtered-empty texts
     * and its action dispatches showEmptyRoomList; otherwise only the plain empty-rooms title is
     * shown.
     */
    override fun onEmptyResponse() {
        if (!battleManager.getCurrentRoom().isEmptyFilter()) {
            emptyScreenViewModel.show(
                headerMessage = resource(StringIds.filteredEmptyTitle),
                warningMessage = resource(StringIds.filteredEmptyDescription)
            ) {
                events.dispatchEvent { showEmptyRoomList() }
            }
        } else {
            emptyScreenViewModel.show(
                headerMessage = resource(
                    StringIds.emptyRoomsTitle
                )
            )
        }
    }

    override fun onAuthStateChanged() {
        battleManager.loadActivePvpRooms()
    }

    /**
     * Each emission is moved to the main scheduler and handed to onStatefulDataChanged before
     * observers see it, then exposed as state data.
     */
    val observableResponse: ObservableData<StatefulData<PvpRoomsResponse>> =
        battleManager.pvpRooms.observeOn(mainScheduler).doOnBeforeNext(::onStatefulDataChanged).doOnBeforeSubscribe {
            // Checked at subscription time: a load starts only if the current state is
            // ResourceEmpty, so subscribing again while data is already present does not refetch.
            if (observableResponse.value is StatefulData.ResourceEmpty) {
                battleManager.loadActivePvpRooms()
            }
        }.toStateLiveData()

    override fun onDataLoaded(data: PvpRoomsResponse) {
        rooms.value = data.pvpRooms
    }

    override fun isEmptyResponse(data: PvpRoomsResponse): Boolean {
        // A null list and an empty list both count as empty.
        return data.pvpRooms.isNullOrEmpty()
    }

    private fun onPvpRoomClicked(room: PvpRoom) {
        val hookName = HookAnalytics.HookName.PvpMatcher

        // Outside app mode the room itself is ignored: a visible login state leads to onJoinRoom,
        // otherwise the hook is recorded as shown, the flag is set and a login prompt is
        // requested.
        if (!AppModeChecks.isAppMode(AppState.currentApp)) {
            if (loginState.isVisible()) {
                analytics.trackHookTriggered(
                    hookName,
                    HookAnalytics.HookDestination.App
                )
                events.dispatchEvent { onJoinRoom() }
            } else {
                analytics.trackHookShown(hookName)
                galnoRexFlags.isPvpMatcherGalnoRexDisplayed = true
                events.dispatchEvent { showLoginPrompt() }
            }
            return
        }

        var user2Id: Int? = null
        var user2Name: String? = null
        var currentUserInRoom = false
        // Every user is visited: the last other user is kept as the opponent
        room.users?.forEach { user ->
            val isUser = user.userId == authProvider.userId
            if (!isUser) {
                user2Id = user.userId
                user2Name = user.username
            } else {
                currentUserInRoom = true
            }
        }
        // Cases: [current user] opens a profile with that user's rank; [current user, B] starts a
        // battle against B; a room without the current user, or with the current user among more
        // than two users, asks to join.
        if (currentUserInRoom && room.users?.size == 1) {
            // The single user here is the current user; a null rank dispatches nothing.
            room.users?.first()?.rank?.let {
                events.dispatchEvent {
                    openOpponentProfile(
                        rank = it
                    )
                }
            }
        } else if (currentUserInRoom && room.users?.size == 2) {
            // Without another user's id, no battle event is sent.
            user2Id?.let {
                events.dispatchEvent { startBattle(opponentConfedId = it, user2Name, room.roomId) }
            }
        } else {
            events.dispatchEvent { joinRoom(room.roomId) }
        }
    }

    interface RoomListEvents {
        fun showEmptyRoomList()
        fun openOpponentProfile(rank: Int)
        fun startBattle(opponentConfedId: Int, opponentUserName:String?, roomUuid: String)
        fun joinRoom(roomId: String)
        fun showLoginPrompt()
        fun onJoinRoom()
    }
}
