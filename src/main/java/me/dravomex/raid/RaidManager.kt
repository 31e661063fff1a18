/*
 * Keeps observable raid state and wraps RaidRepository calls that change it. The state covers the
 * active and joined room lists, one state holder per room and one per room's info (both keyed by
 * room id), and a filter for the active list. Refresh methods hand a repository request to
 * updateBy on the matching holder and keep the returned disposable in disposables. Action methods
 * return Singles whose success hooks reload what the action touched. Room actions reload that
 * room, and usually its info too. Close and leave reload the active list only if it has already
 * loaded.
 */
package me.dravomex.raid

import me.dravomex.network.model.WeatherBoostState
import me.dravomex.network.model.RoomCapacity
import me.dravomex.network.model.JoinQueueRequest
import me.dravomex.network.model.GymTeam
import com.badoo.reaktive.single.singleTimer
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.scheduler.computationScheduler
import com.badoo.reaktive.single.doOnAfterSuccess
import com.badoo.reaktive.disposable.CompositeDisposable
import app.raid.nav.ActiveRaidsFilter
import me.dravomex.extensions.singleSubscribeComputation
import me.dravomex.extensions.updateBy
import me.dravomex.network.model.LastRaidMessagesResponse
import me.dravomex.network.model.BrideNorInfoResponse
import me.dravomex.network.model.BrideNorListResponse
import me.dravomex.network.model.BrideNorResponse
import network.NetworkRequestManager
import app.resource.Resource
import app.state.AtomicObservableValue
import app.store.PreferenceStore
import app.state.ObservableValue as StateValue
import app.subject.ObservableSubject
import com.badoo.reaktive.subject.publish.PublishSubject
import me.dravomex.network.model.ReservationSlotItem
import me.dravomex.network.model.ScheduledPokemonItem
import app.state.AtomicObservableValue as AtomicStateValue

class RaidManager(
    val repository: RaidRepository,
    private val dispatcher: NetworkRequestManager,
    val eventLogger: PreferenceStore,
) {
    /**
     * Starts as null; while it stays null, every filter argument of the active room query is null.
     */
    val filterState = AtomicObservableValue<ActiveRaidsFilter?>(null)
    val filterStateFlow: StateValue<ActiveRaidsFilter?> = filterState
    /**
     * Reads filterState.value again on each access, so the active room query always uses the
     * current filter.
     */
    val raidFilter get() = filterState.value

    private val lastBrideNorState = AtomicObservableValue<Resource<Any>>(Resource.ResourceEmpty)
    /**
     * Stays ResourceEmpty until refreshActiveRaidRooms runs. Until then,
     * refreshActiveRoomsIfLoaded does nothing.
     */
    val activeRoomsState = AtomicObservableValue<Resource<BrideNorListResponse>>(Resource.ResourceEmpty)
    val joinedRoomsState = AtomicObservableValue<Resource<BrideNorListResponse>>(Resource.ResourceEmpty)
    /**
     * Filled lazily by getBrideNorInfoState; an entry is never removed here, so each room id keeps
     * its holder for the manager's lifetime.
     */
    val roomInfoStates = mutableMapOf<Int, AtomicObservableValue<Resource<BrideNorInfoResponse>>>()
    val roomStates = mutableMapOf<Int, AtomicObservableValue<Resource<BrideNorResponse>>>()
    private val lastRoomStates = mutableMapOf<Int, AtomicStateValue<Resource<Any>>>()
    val integerState = ObservableSubject<Int>()
    val booleanState = ObservableSubject<Boolean>()
    val lastMessagesState = AtomicObservableValue<Resource<LastRaidMessagesResponse>>(Resource.ResourceEmpty)
    /**
     * Holds the subscriptions made by the refresh methods; the action methods' Singles are not
     * added here.
     */
    val disposables = CompositeDisposable()

    /**
     * Nothing is sent until the caller subscribes. When the result reports isSuccess, both the
     * room and its info are reloaded, after the value has gone downstream.
     */
    fun boostBrideNor(brideNorId: Int) = repository.boostBrideNor(brideNorId)
        .singleSubscribeComputation().doOnAfterSuccess {
            if (it.isSuccess) {
                refreshBrideNor(brideNorId)
                refreshBrideNorInfo(brideNorId)
            }
        }

    /**
     * Closing reloads only the active list, and only if it is already loaded. The room's own
     * holder is left as it was.
     */
    fun closeBrideNor(brideNorId: Int) = repository.closeBrideNor(brideNorId)
        .singleSubscribeComputation().doOnAfterSuccess { r ->
            if (r.isSuccess) {
                refreshActiveRoomsIfLoaded()
            }
        }

    /**
     * The first call for an id, say 7, stores a new ResourceEmpty holder. Later calls return that
     * same instance, so observers and refreshBrideNor share it.
     */
    fun getBrideNorState(brideNorId: Int) = roomStates
        .getOrPut(brideNorId) { AtomicObservableValue(Resource.ResourceEmpty) }

    fun getBrideNorInfoState(brideNorId: Int) = roomInfoStates
        .getOrPut(brideNorId) { AtomicObservableValue(Resource.ResourceEmpty) }

    /**
     * Returned straight from the repository, without singleSubscribeComputation and without any
     * reload.
     */
    fun getBrideNorRating(brideNorId: Int) = repository.getBrideNorRating(brideNorId)

    fun leaveBrideNor(brideNorId: Int) = repository.leaveBrideNor(brideNorId)
        .singleSubscribeComputation().doOnAfterSuccess {
            if (it.isSuccess) {
                refreshActiveRoomsIfLoaded()
            }
        }

    /**
     * Each call starts a new request and adds another disposable; earlier ones are not cancelled
     * here.
     */
    fun refreshJoinedRaidRooms() {
        disposables.add(
            joinedRoomsState.updateBy(repository.getJoinedRaidRooms())
        )
    }

    /**
     * Goes through getBrideNorState, so refreshing an id nobody has observed yet still creates its
     * holder.
     */
    fun refreshBrideNor(brideNorId: Int) {
        disposables.add(
            getBrideNorState(brideNorId).updateBy(repository.getBrideNor(brideNorId))
        )
    }

    fun refreshBrideNorInfo(brideNorId: Int) {
        disposables.add(
            getBrideNorInfoState(brideNorId).updateBy(repository.getBrideNorInfo(brideNorId))
        )
    }

    /**
     * The filter supplies every query value except gymName. Tiers become a set of their level()
     * values, so two tiers with the same level count once.
     */
    fun refreshActiveRaidRooms(
        gymName: String? = null
    ) {
        disposables.add(
            activeRoomsState.updateBy(
                repository.getActiveWorldWideRaidRooms(
                    pokemonId = raidFilter?.selectedPokemon,
                    pokemonVariant = raidFilter?.selectedVariant,
                    pokemonTiers = raidFilter?.selectedTiers?.map { it.level() }?.toSet(),
                    emptyOnly = raidFilter?.showOnlyEmptyRooms,
                    hideClosedRooms = raidFilter?.hideClosedRooms,
                    gymTeam = raidFilter?.gymTeam,
                    weatherBoost = raidFilter?.weatherBoostState,
                    minHostRating = raidFilter?.minHostRating,
                    verifiedHostsOnly = raidFilter?.onlyVerifiedHosts,
                    minGuestRating = raidFilter?.minGuestRating,
                    minGuestLevel = raidFilter?.minGuestLevel,
                    gymName = gymName,
                    maxRoomCapacity = raidFilter?.roomCapacity,
                ),
            )
        )
    }

    /**
     * A fixed state string sent through setRoomState, so a successful call reloads both the room
     * and its info.
     */
    fun completeRaid(brideNorId: Int) = setRoomState(brideNorId = brideNorId, state = "raid_completed")

    /**
     * Used by the create and join callbacks and by close and leave. It calls
     * refreshActiveRaidRooms with no gymName, so a gym name from an earlier refresh is not carried
     * over.
     */
    fun refreshActiveRoomsIfLoaded() {
        if (activeRoomsState.value is Resource.ResourceLoaded) {
            refreshActiveRaidRooms()
        }
    }

    /**
     * A sent message reloads only the room, not its info.
     */
    fun sendMessage(brideNorId: Int, message: String) = repository.sendMessage(brideNorId, message)
        .singleSubscribeComputation().doOnAfterSuccess {
            if (it.isSuccess) {
                refreshBrideNor(brideNorId)
            }
        }

    /** The guest's own step in the room (will_send_request, adding_host, added_host, …); the room is loaded again after. */
    fun updateGuestStatus(brideNorId: Int, status: String) = setRoomState(brideNorId, status)

    /**
     * Shared by completeRaid and updateGuestStatus. On success it reloads the room and then its
     * info; on failure cached state stays untouched.
     */
    fun setRoomState(brideNorId: Int, state: String) = repository.setRoomState(brideNorId, state)
        .singleSubscribeComputation().doOnAfterSuccess { resp ->
            if (resp.isSuccess) {
                refreshBrideNor(brideNorId)
                refreshBrideNorInfo(brideNorId)
            }
        }

    /**
     * The nuzlocke flag is passed to the repository as given. Both the room and its info are
     * reloaded on success and also when resultCode is 2; any other failure reloads nothing.
     */
    fun updateBrideNorPrivacy(brideNorId: Int, nuzlocke: Boolean) = repository
        .updateBrideNorPrivacy(brideNorId, nuzlocke)
        .singleSubscribeComputation().doOnAfterSuccess { responseData ->
            if (responseData.isSuccess) {
                refreshBrideNor(brideNorId)
                refreshBrideNorInfo(brideNorId)
            } else if (responseData.resultCode == 2) {
                refreshBrideNor(brideNorId)
                refreshBrideNorInfo(brideNorId)
            }
        }

    /**
     * A successful vote reloads the room and its info, so the member list shown comes from the
     * server.
     */
    fun voteKickPlayer(brideNorId: Int, userId: Int) = repository.voteKickPlayer(brideNorId, userId)
        .singleSubscribeComputation().doOnAfterSuccess {
            if (it.isSuccess) {
                refreshBrideNor(brideNorId)
                refreshBrideNorInfo(brideNorId)
            }
        }

    /**
     * Like nudgePlayer, notifySomethingWentWrong below is returned straight from the repository,
     * with no reload afterwards.
     */
    fun nudgePlayer(brideNorId: Int, userId: Int) = repository.nudgePlayer(brideNorId, userId)

    fun notifySomethingWentWrong(brideNorId: Int, actionId: String) = repository.notifySomethingWentWrong(brideNorId, actionId)

    // Auto-join queue
    /**
     * Reservations (a scheduled pokemon and one of its slots) to open from the auto-join screen.
     */
    val reservationEvents = PublishSubject<Pair<ScheduledPokemonItem, ReservationSlotItem>>()

    /**
     * The room capacity becomes a bound as in RaidRepository.getActiveWorldWideRaidRooms: six or more guests sets the
     * minimum, five or less the maximum. vipOnly asks for verified rooms only.
     */
    fun joinQueue(
        pokemonIds: List<Int>,
        primaryIds: List<Int?>,
        team: GymTeam?,
        weatherBoostState: WeatherBoostState?,
        vipOnly: Boolean?,
        minHostRating: Double?,
        verifiedHostsOnly: Boolean?,
        minGuestRating: Double?,
        minGuestLevel: Int?,
        watchVideo: Boolean?,
        coupons: List<Int>,
        roomCapacity: RoomCapacity?,
    ) = repository.joinQueue(
        JoinQueueRequest(
            pokemonIds, primaryIds,
            if (roomCapacity == RoomCapacity.SixGuestsOrMore) 6 else null,
            if (roomCapacity == RoomCapacity.FiveGuestsOrLess) 5 else null,
            team, weatherBoostState, vipOnly, minHostRating, verifiedHostsOnly, minGuestRating, minGuestLevel,
            watchVideo, coupons,
        )
    ).singleSubscribeComputation()

    /**
     * Waits the given delay, then checks the queue once (PollQueueCallback's body).
     */
    fun pollQueue(delay: Long) = singleTimer(delay, computationScheduler)
        .flatMap { repository.checkQueue().singleSubscribeComputation() }
}
