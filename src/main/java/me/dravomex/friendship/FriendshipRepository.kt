/*
 * Gathers the friendship network operations behind one object, each wrapping a service call either
 * inline or through a small Call class that implements a no-argument function type. The load
 * methods return an Observable of Resource from scheduler.operation. The others return a Single,
 * built either by Reaktive's singleFromFunction or by scheduler.single. On the singleFromFunction
 * paths no request is sent until the Single is subscribed, and each subscription sends it again.
 * The Call classes reach the service back through this repository, so both constructor values are
 * shared with them.
 */
package me.dravomex.friendship

import app.resource.Resource
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleFromFunction
import me.dravomex.network.PriveZoService
import me.dravomex.network.model.BaseResultCodeResponse
import me.dravomex.network.model.FriendListResponse
import me.dravomex.network.model.FriendshipRequestAction
import me.dravomex.network.model.FriendshipRequestActionRequest
import me.dravomex.network.model.FriendshipRequestListResponse
import me.dravomex.network.model.FriendshipRequestResponse
import me.dravomex.network.model.FriendshipTrackerRequestAction
import me.dravomex.network.model.FriendshipTrackerRequestActionRequest
import me.dravomex.network.model.FriendshipTrackerRequestActionResponse
import me.dravomex.network.model.FriendshipTrackerPlansResponse
import me.dravomex.network.model.FriendshipTrackerType
import me.dravomex.network.model.PromotedUsersResponse
import me.dravomex.network.model.BaseResponse
import me.dravomex.network.model.UserPromotionType
import me.dravomex.network.model.SearchTrainersResponse
import me.dravomex.network.model.SetFriendshipRequestStateResponse
import network.NetworkRequestManager

/**
 * service stays public because every Call class reads it as repository.service.
 */
class FriendshipRepository(
    val service: PriveZoService,
    val scheduler: NetworkRequestManager,
) {

    fun setFriendshipRequestState(
        friendshipId: String,
        action: FriendshipRequestAction
    ): Single<SetFriendshipRequestStateResponse> =
        singleFromFunction {
            service.updateFriendshipRequestState(friendshipId, FriendshipRequestActionRequest(action))
        }

    fun setFriendshipTrackerRequestState(
        friendshipTrackerId: String,
        action: FriendshipTrackerRequestAction
    ): Single<FriendshipTrackerRequestActionResponse> =
        singleFromFunction {
            service.setFriendshipTrackerRequestState(friendshipTrackerId, FriendshipTrackerRequestActionRequest(action))
        }

    /**
     * A new LoadFriendListCall is built per call and handed to scheduler.operation as loadBy,
     * which returns the Resource stream.
     */
    fun loadFriendList(): Observable<Resource<FriendListResponse>> = scheduler.operation(loadBy = LoadFriendListCall(this))

    fun loadFriendshipRequests(): Observable<Resource<FriendshipRequestListResponse>> =
        scheduler.operation(loadBy = LoadFriendshipRequestsCall(this))

    fun loadPromotedUsers(vivillonCountry: String): Observable<Resource<PromotedUsersResponse>> =
        scheduler.operation(loadBy = LoadPromotedUsersCall(this, vivillonCountry))

    /**
     * PromoteUserCall already has the () -> T shape that singleFromFunction expects, so it is
     * passed directly, and each subscription sends a new promotion request.
     */
    fun promoteUser(type: UserPromotionType, coupons: List<Int>, vivillonCountry: String): Single<BaseResultCodeResponse> =
        singleFromFunction(PromoteUserCall(this, type, coupons, vivillonCountry))

    fun removePromotion(): Single<BaseResponse> = singleFromFunction(RemovePromotionCall(this))

    /**
     * Goes through scheduler.single rather than singleFromFunction, so when and where the request
     * runs is up to NetworkRequestManager.
     */
    fun registerFriendshipTrackerInteraction(
        friendshipTrackerId: String,
        newInteractionDay: Int,
        isScreenshot: Boolean,
        didSendGift: Boolean,
        isManualUpdate: Boolean
    ): Single<BaseResultCodeResponse> = scheduler.single(
        operation = RegisterFriendshipTrackerInteractionCall(this, friendshipTrackerId, newInteractionDay, isScreenshot, didSendGift, isManualUpdate)
    )

    fun searchTrainers(query: String): Single<SearchTrainersResponse> = scheduler.single(operation = SearchTrainersCall(this, query))

    /**
     * SendFriendshipRequestCall returns Any?, so the result is cast here. If the service yields
     * null or another type, the cast throws inside the function given to the scheduler.
     */
    fun sendFriendshipRequest(userId: Int): Single<FriendshipRequestResponse> =
        scheduler.single { SendFriendshipRequestCall(this, userId)() as FriendshipRequestResponse }

    /**
     * Makes the same service request as getFriendshipTrackerPlans but exposes it as a Resource
     * stream. A null interactionDay is passed through unchanged.
     */
    fun loadFriendshipTrackerPlans(type: FriendshipTrackerType, interactionDay: Int?): Observable<Resource<FriendshipTrackerPlansResponse>> =
        scheduler.operation { LoadFriendshipTrackerPlansCall(this, type, interactionDay)() as FriendshipTrackerPlansResponse }

    fun getFriendshipTrackerPlans(type: FriendshipTrackerType, interactionDay: Int?): Single<FriendshipTrackerPlansResponse> =
        scheduler.single { GetFriendshipTrackerPlansCall(this, type, interactionDay)() as FriendshipTrackerPlansResponse }
}
