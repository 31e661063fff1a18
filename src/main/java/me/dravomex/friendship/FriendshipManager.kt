/*
 * Keeps three observable lists (promoted users, friendship requests and friends), each starting as
 * ResourceEmpty and refilled through the repository's load calls. The state-changing methods send
 * their request through the repository, route the Single through singleSubscribeComputation and
 * attach a doOnAfterSuccess handler that reloads the affected list when the response reports
 * isSuccess. That handler runs only after the subscriber has received the response, never on an
 * error, and not at all unless the returned Single is subscribed.
 */
package me.dravomex.friendship

import alert.support.CountryProvider
import app.friendship.VivillonPreferences
import app.resource.Resource
import app.state.AtomicObservableValue
import app.state.ObservableValue
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.doOnAfterSuccess
import me.dravomex.extensions.singleSubscribeComputation
import me.dravomex.extensions.updateBy
import me.dravomex.network.model.BaseResultCodeResponse
import me.dravomex.network.model.BaseResponse
import me.dravomex.network.model.UserPromotionType
import me.dravomex.network.model.FriendListResponse
import me.dravomex.network.model.ExtractTrainerCodeResponse
import me.dravomex.network.model.FriendshipRequestAction
import me.dravomex.network.model.FriendshipRequestListResponse
import me.dravomex.network.model.SetFriendshipRequestStateResponse
import me.dravomex.network.model.PromotedUsersResponse
import network.NetworkRequestManager
import me.dravomex.network.model.FriendshipTrackerRequestAction
import me.dravomex.network.model.FriendshipTrackerRequestActionResponse

class FriendshipManager(
    val repository: FriendshipRepository,
    private val settings: VivillonPreferences,
    private val countryProvider: CountryProvider,
    val requestHandler: NetworkRequestManager
) {
    /**
     * Each holder starts as ResourceEmpty and is changed here only by updateBy in its matching
     * load method, which the success callbacks call.
     */
    val promotedUsers: ObservableValue<Resource<PromotedUsersResponse>> =
        AtomicObservableValue<Resource<PromotedUsersResponse>>(Resource.ResourceEmpty)
    val friendshipRequests: ObservableValue<Resource<FriendshipRequestListResponse>> =
        AtomicObservableValue<Resource<FriendshipRequestListResponse>>(Resource.ResourceEmpty)
    val friendList: ObservableValue<Resource<FriendListResponse>> =
        AtomicObservableValue<Resource<FriendListResponse>>(Resource.ResourceEmpty)

    // The stored Vivillon country wins over the device's country.
    fun resolveCountryCode(): String = settings.selectedVivillonCountryCode ?: countryProvider.getCountryCode()

    fun loadFriendList() {
        friendList.updateBy(repository.loadFriendList())
    }

    fun loadFriendshipRequests() {
        friendshipRequests.updateBy(repository.loadFriendshipRequests())
    }

    /**
     * The country is resolved on every call, so a newly stored Vivillon country applies to the
     * next load without rebuilding the manager.
     */
    fun loadPromotedUsers() {
        val countryCode = resolveCountryCode()
        promotedUsers.updateBy(repository.loadPromotedUsers(countryCode))
    }

    /**
     * The resolved country travels with the type and coupons; a successful result reloads the
     * promoted users, while an error from the Single skips the callback entirely.
     */
    fun promoteUser(type: UserPromotionType, coupons: List<Int>): Single<BaseResultCodeResponse> =
        repository.promoteUser(type, coupons, resolveCountryCode())
            .singleSubscribeComputation()
            .doOnAfterSuccess(PromoteUserCallback(this))

    /**
     * Same shape as promoteUser but with no country or coupons; the promoted users reload after a
     * successful removal.
     */
    fun removePromotion(): Single<BaseResponse> =
        repository.removePromotion()
            .singleSubscribeComputation()
            .doOnAfterSuccess(RemovePromotionCallback(this))

    /**
     * Unlike the other actions, the reload handler is an inline lambda; a result with isSuccess
     * reloads only the friend list, not the friendship requests.
     */
    fun registerFriendshipTrackerInteraction(
        friendshipTrackerId: String,
        interactionType: Int,
        friendLevel: Boolean,
        tradeAlarm: Boolean,
        onlineAlarm: Boolean
    ): Single<BaseResultCodeResponse> = repository.registerFriendshipTrackerInteraction(
        friendshipTrackerId,
        interactionType,
        friendLevel,
        tradeAlarm,
        onlineAlarm
    ).singleSubscribeComputation().doOnAfterSuccess { res ->
        if (res.isSuccess)
            loadFriendList()
    }

    /**
     * Accepting uses the shared request-state call with FriendshipRequestAction.Accepted; the
     * callback then refreshes both friends and requests.
     */
    fun acceptFriendshipRequest(friendshipRequestId: String): Single<SetFriendshipRequestStateResponse> =
        repository.setFriendshipRequestState(friendshipRequestId, FriendshipRequestAction.Accepted)
            .singleSubscribeComputation()
            .doOnAfterSuccess(AcceptFriendshipRequestCallback(this))

    /** Answers a tracker request sent to this trainer; the friend list reloads after a success (the tracker moves to the active ones). */
    fun approveFriendshipTrackerRequest(friendshipTrackerRequestId: String): Single<FriendshipTrackerRequestActionResponse> =
        repository.setFriendshipTrackerRequestState(friendshipTrackerRequestId, FriendshipTrackerRequestAction.Approve)
            .singleSubscribeComputation()
            .doOnAfterSuccess(ApproveFriendshipTrackerRequestCallback(this))

    /**
     * Rejection and withdrawal reuse the tracker request-state call with a different action, and
     * each success reloads the friend list exactly as approval does.
     */
    fun rejectFriendshipTrackerRequest(friendshipTrackerRequestId: String): Single<FriendshipTrackerRequestActionResponse> =
        repository.setFriendshipTrackerRequestState(friendshipTrackerRequestId, FriendshipTrackerRequestAction.Reject)
            .singleSubscribeComputation()
            .doOnAfterSuccess(RejectFriendshipTrackerRequestCallback(this))

    /** Takes back a tracker request this trainer sent and that is still waiting. */
    fun withdrawFriendshipTrackerRequest(friendshipTrackerRequestId: String): Single<FriendshipTrackerRequestActionResponse> =
        repository.setFriendshipTrackerRequestState(friendshipTrackerRequestId, FriendshipTrackerRequestAction.Withdraw)
            .singleSubscribeComputation()
            .doOnAfterSuccess(WithdrawFriendshipTrackerRequestCallback(this))

    /**
     * QR decoding runs through requestHandler with an ExtractTrainerCodeCall built on the
     * repository, skips singleSubscribeComputation and triggers no reload afterwards.
     */
    fun extractTrainerCode(qrCode: String): Single<ExtractTrainerCodeResponse> =
        requestHandler.single(operation = ExtractTrainerCodeCall(repository, qrCode))

}
