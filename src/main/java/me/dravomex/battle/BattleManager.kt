/*
 * Loads PvP room data through the repository's tradeStore and publishes each result as a Resource
 * in observable values that screens read or watch. The room list is filtered by the league, rank
 * and level of currentRoom at the time of the call. Room details are kept in one observable per
 * room id. pollPvpRoom instead returns a Single for the caller to run. Subscriptions from the list
 * and detail loads are collected in disposables.
 */
package me.dravomex.battle

import app.matcher.TradeServiceHolder
import com.badoo.reaktive.disposable.CompositeDisposable as DisposableBag
import com.badoo.reaktive.subject.publish.PublishSubject as EventSource
import com.badoo.reaktive.subject.publish.PublishSubject as EventSourceImpl
import app.model3.FilterPvpRoom
import me.dravomex.extensions.updateBy
import me.dravomex.network.model.PvpHistoryResponse
import me.dravomex.network.model.PvpRoomInfoResponse
import me.dravomex.network.model.PvpRoomsResponse
import com.badoo.reaktive.observable.Observable as ValueStream
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.delaySubscription
import com.badoo.reaktive.single.subscribeOn
import com.badoo.reaktive.single.map as mapSingle
import com.badoo.reaktive.scheduler.computationScheduler
import app.resource.Resource
import app.state.AtomicObservableValue
import app.state.ObservableValue

class BattleManager(val repository: TradeServiceHolder) {
    val disposables = DisposableBag()

    val pvpHistory: ObservableValue<Resource<PvpHistoryResponse>> = AtomicObservableValue(Resource.ResourceEmpty)

    val pvpRooms: ObservableValue<Resource<PvpRoomsResponse>> = AtomicObservableValue(Resource.ResourceEmpty)

    val currentRoom: ObservableValue<FilterPvpRoom?> = AtomicObservableValue(null)
    /**
     * The same object as currentRoom, exposed only as a stream.
     */
    val currentRoomData: ValueStream<FilterPvpRoom?> = currentRoom

    fun getCurrentRoom(): FilterPvpRoom? = currentRoom.value

    /**
     * Filled lazily by getRoomInfoLiveData, and entries are never removed, so each id keeps one
     * observable for the manager's lifetime.
     */
    private val roomInfoByRoomId = mutableMapOf<String, ObservableValue<Resource<PvpRoomInfoResponse>>>()

    /**
     * Repeated calls with the same id return the same instance, so loadPvpRoomInfo updates
     * whatever a screen is already observing.
     */
    fun getRoomInfoLiveData(roomId: String) = roomInfoByRoomId.getOrPut(roomId) { AtomicObservableValue(Resource.ResourceEmpty) }

    val roomIdEvents: EventSource<String> = EventSourceImpl()

    fun loadActivePvpRooms() {
        // The filters are read from currentRoom now, and a null room passes null for all three. A
        // failed load is published as Loaded with PvpRoomsResponse(true), so observers of pvpRooms
        // never see ResourceFailure.
        disposables.add(pvpRooms.updateBy(
            repository.tradeStore.operation(
                loadBy = BattleRepositoryLoadPvpRooms(repository, currentRoom.value?.league, currentRoom.value?.rankInterval, currentRoom.value?.levelInterval)
            ).map { result ->
                when (result) {
                    is Resource.ResourceFailure -> Resource.ResourceLoaded(PvpRoomsResponse(true))
                    else -> { result }
                }
            }
        ))
    }

    /**
     * The result lands in the observable that getRoomInfoLiveData hands out for this id.
     */
    fun loadPvpRoomInfo(pvpRoomId: String) {
        disposables.add(getRoomInfoLiveData(pvpRoomId).updateBy(
            repository.tradeStore.operation(loadBy = BattleRepositoryLoadPvpRoomInfo(repository, pvpRoomId))
        ))
    }

    /**
     * Reads the room once after the delay; fails while no second member has joined, so a retry
     * polls again.
     */
    fun pollPvpRoom(roomId: String, delay: Long): Single<PvpRoomInfoResponse> =
        repository.tradeStore.single(operation = BattleRepositoryPollPvpRoom(repository, roomId))
            // on a thread of its own: delaySubscription disposes its timer's executor as the call subscribes, which
            // interrupts the timer's thread (a call made there fails at once as interrupted)
            .subscribeOn(computationScheduler)
            .delaySubscription(delay, computationScheduler)
            .mapSingle { if ((it.users?.size ?: 0) < 2) throw IllegalStateException("no opponent in room $roomId yet") else it }

    /**
     * Reloads only when the list is already Loaded, and any other state is left as it is. Failed
     * loads were mapped to Loaded, so a refresh after a failure still reloads.
     */
    fun refreshPvpRooms() {
        pvpRooms.value.let { value ->
            if (value is Resource.ResourceLoaded<*>) {
                loadActivePvpRooms()
            }
        }
    }
}
