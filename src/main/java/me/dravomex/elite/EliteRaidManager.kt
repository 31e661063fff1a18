package me.dravomex.elite

import com.badoo.reaktive.disposable.Disposable
import app.trade3.TradeSession
import me.dravomex.extensions.doOnAfterSuccessfulResponse
import me.dravomex.extensions.singleSubscribeComputation
import me.dravomex.extensions.updateBy
import me.dravomex.network.model.BaseResultCodeResponse
import me.dravomex.network.model.ChannelResponse
import me.dravomex.network.model.GymResponse
import me.dravomex.network.model.UserEliteRaidGymListResponse
import com.badoo.reaktive.single.Single
import app.resource.Resource
import app.state.AtomicObservableValue
import app.state.ObservableValue

class EliteRaidManager(
    private val repository: TradeSession
) {
    /**
     * Entries are never removed, so each id keeps one state object for the manager's lifetime.
     */
    val gymJobs = mutableMapOf<String, Disposable?>()
    val gymStates = mutableMapOf<String, ObservableValue<Resource<GymResponse>>>()

    val channelJobs = mutableMapOf<String, Disposable?>()
    val channelStates =
        mutableMapOf<String, ObservableValue<Resource<ChannelResponse>>>()

    val userGymListState: ObservableValue<Resource<UserEliteRaidGymListResponse>> =
        AtomicObservableValue(Resource.ResourceEmpty)
    var userGymListJob: Disposable? = null

    /**
     * getOrPut returns the same instance per id, so every observer of an id shares one value.
     */
    fun getChannelState(channelId: String): ObservableValue<Resource<ChannelResponse>> {
        return channelStates.getOrPut(channelId) { AtomicObservableValue(Resource.ResourceEmpty) }
    }

    fun getGymState(gymId: String): ObservableValue<Resource<GymResponse>> {
        return gymStates.getOrPut(gymId) { AtomicObservableValue(Resource.ResourceEmpty) }
    }

    fun leaveGym(gymId: String): Single<BaseResultCodeResponse> {
        return repository.leaveGym(gymId)
            .singleSubscribeComputation()
            .doOnAfterSuccessfulResponse {
                // Runs only after a successful leave and refreshes both the gym and the user's gym
                // list.
                fetchGym(gymId)
                fetchUserEliteRaidGymList()
            }
    }

    /** Joins the gym, then refreshes it and the user's gym list (JoinGymAction). */
    fun joinGym(gymId: String): Single<BaseResultCodeResponse> {
        return repository.joinGym(gymId)
            .singleSubscribeComputation()
            .doOnAfterSuccessfulResponse(JoinGymAction(this, gymId))
    }

    fun fetchGymChannel(channelId: String) {
        // Disposing the previous request first means only the newest request for this id writes to
        // the state.
        channelJobs[channelId]?.dispose()
        channelJobs[channelId] = getChannelState(channelId).updateBy(
            repository.getGymChannel(channelId)
        )
    }

    fun fetchGym(gymId: String) {
        gymJobs[gymId]?.dispose()
        gymJobs[gymId] = getGymState(gymId).updateBy(
            repository.getGym(gymId)
        )
    }

    fun fetchUserEliteRaidGymList() {
        userGymListJob?.dispose()
        userGymListJob =
            userGymListState.updateBy(
                repository.getUserEliteRaidGymList()
            )
    }
}
