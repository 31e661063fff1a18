/*
 * Wraps the PriveZoService calls for raid rooms and the auto-join queue. Each method builds the
 * request body from its arguments and hands the service call to NetworkRequestManager. Lists and
 * room reads run as an Observable of Resource, which RaidManager keeps as state; one-shot actions
 * run as a Single. joinBrideNor is the exception: it calls the service directly, so
 * RaidRepository$joinBrideNor$1 can run it inside its own single. The class keeps no fields beyond
 * the service and the request manager.
 */
package me.dravomex.raid

import me.dravomex.network.model.QueueInfoResponse
import me.dravomex.network.model.LeaveQueueResponse
import me.dravomex.network.model.JoinQueueResponse
import me.dravomex.network.model.JoinQueueRequest
import me.dravomex.network.model.CheckQueueResponse
import app.resource.Resource
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.single.Single
import me.dravomex.network.PriveZoService
import me.dravomex.network.model.AutoJoinVideoDiscountStateResponse
import me.dravomex.network.model.BaseResponse
import me.dravomex.network.model.BoostRaidResult
import me.dravomex.network.model.BrideNorCreateCostRequest
import me.dravomex.network.model.BrideNorCreateCostResponse
import me.dravomex.network.model.BrideNorCreateOptionsRequest
import me.dravomex.network.model.BrideNorCreateOptionsResponse
import me.dravomex.network.model.BrideNorInfoResponse
import me.dravomex.network.model.BrideNorListResponse
import me.dravomex.network.model.BrideNorRatingInfo
import me.dravomex.network.model.BrideNorResponse
import me.dravomex.network.model.BrideNorVoteKickRequest
import me.dravomex.network.model.BrideNorVoteKickResponse
import me.dravomex.network.model.CreateBrideNorRequest
import me.dravomex.network.model.CreateBrideNorResponse
import me.dravomex.network.model.GymTeam
import me.dravomex.network.model.LeaveCloseBrideNorResponse
import me.dravomex.network.model.QuickActionRequest
import me.dravomex.network.model.RaidFilterOptionsResponse
import me.dravomex.network.model.RoomCapacity
import me.dravomex.network.model.SendMessageBody
import me.dravomex.network.model.SendMessageResponse
import me.dravomex.network.model.ServerRaidRecognitionFallbackStateResponse
import me.dravomex.network.model.UpdateBrideNorPrivacyRequest
import me.dravomex.network.model.UpdateBrideNorPrivacyResponse
import me.dravomex.network.model.WeatherBoostState
import network.NetworkRequestManager

/**
 * The raid-room requests: lists as Resource streams (for RaidManager's states), the rest as Singles.
 */
class RaidRepository(
    private val service: PriveZoService,
    private val requestManager: NetworkRequestManager,
) {
    /**
     * A room capacity becomes a bound of the query: six or more guests sets the minimum, five or
     * less the maximum. Team and weather go by their serial names; gymName is the query's captcha.
     */
    fun getActiveWorldWideRaidRooms(
        pokemonId: Int?,
        pokemonVariant: Int?,
        pokemonTiers: Set<Int>?,
        emptyOnly: Boolean?,
        hideClosedRooms: Boolean?,
        gymTeam: GymTeam?,
        weatherBoost: WeatherBoostState?,
        minHostRating: Double?,
        verifiedHostsOnly: Boolean?,
        minGuestRating: Double?,
        minGuestLevel: Int?,
        gymName: String?,
        maxRoomCapacity: RoomCapacity?,
    ): Observable<Resource<BrideNorListResponse>> = requestManager.operation {
        // The capacity fills two slots, a minimum and a maximum. SixGuestsOrMore sends 6 and then
        // null; FiveGuestsOrLess sends null and then 5; a null capacity sends null for both. Team
        // and weather names are looked up by ordinal in the enum's serializer descriptor, which
        // lists the elements in declaration order. A null team or weather is sent as null.
        service.getWorldWideRaidRooms(
            pokemonId, pokemonVariant, pokemonTiers, emptyOnly, hideClosedRooms,
            if (maxRoomCapacity == RoomCapacity.SixGuestsOrMore) 6 else null,
            if (maxRoomCapacity == RoomCapacity.FiveGuestsOrLess) 5 else null,
            gymTeam?.let { GymTeam.serializer().descriptor.getElementName(it.ordinal) },
            weatherBoost?.let { WeatherBoostState.serializer().descriptor.getElementName(it.ordinal) },
            minHostRating, verifiedHostsOnly, minGuestRating, minGuestLevel, gymName,
        )
    }

    /**
     * Same response type and Resource wrapping as the world-wide list, but sent with no query
     * parameters.
     */
    fun getJoinedRaidRooms(): Observable<Resource<BrideNorListResponse>> =
        requestManager.operation { service.getJoinedRaidRooms() }

    /**
     * Read with no room id, unlike the per-room message read below.
     */
    fun loadLastRaidMessages(): Observable<Resource<me.dravomex.network.model.LastRaidMessagesResponse>> =
        requestManager.operation { service.getLastRaidMessages() }

    /**
     * Loads one room through the service's messages call for that id, as a Resource stream.
     */
    fun getBrideNor(brideNorId: Int): Observable<Resource<BrideNorResponse>> =
        requestManager.operation { service.getBrideNorMessages(brideNorId) }

    /**
     * Loads the room's details through service.getBrideNor, also as a Resource stream.
     */
    fun getBrideNorInfo(brideNorId: Int): Observable<Resource<BrideNorInfoResponse>> =
        requestManager.operation { service.getBrideNor(brideNorId) }

    /**
     * Asks the server to send the auto-join test notification to this device's registration token.
     */
    fun testReservationNotification(registrationToken: String?): Single<me.dravomex.network.model.BaseResponse> =
        requestManager.single { service.testAutoJoinNotification(me.dravomex.network.model.AutoJoinNotificationTestRequest(registrationToken)) }

    /**
     * Takes the room id under the name raidId and passes it straight to the service.
     */
    fun getBrideNorMembers(raidId: Int): Observable<Resource<me.dravomex.network.model.BrideNorMembersResponse>> =
        requestManager.operation { service.getBrideNorMembers(raidId) }

    /**
     * Creation is a one-shot Single: the caller builds the whole CreateBrideNorRequest, and
     * nothing is added here.
     */
    fun createBrideNor(request: CreateBrideNorRequest): Single<CreateBrideNorResponse> =
        requestManager.single { service.createBrideNor(request) }

    /**
     * dex and variant may be null here, while the guest options below need a dex. Latitude and
     * longitude are required by both calls.
     */
    fun getBrideNorCreateOptions(dex: Int?, variant: Int?, latitude: Double, longitude: Double): Single<BrideNorCreateOptionsResponse> =
        requestManager.single { service.getBrideNorCreateOptions(BrideNorCreateOptionsRequest(dex, variant, latitude, longitude)) }

    /**
     * Returns a cost response built from a BrideNorCreateCostRequest with the same four fields as
     * the create options.
     */
    fun getBrideNorGuestOptions(dex: Int, variant: Int?, latitude: Double, longitude: Double): Single<BrideNorCreateCostResponse> =
        requestManager.single { service.getBrideNorGuestOptions(BrideNorCreateCostRequest(dex, variant, latitude, longitude)) }

    /**
     * The text is wrapped in a SendMessageBody and posted under the room's id.
     */
    fun sendMessage(brideNorId: Int, message: String): Single<SendMessageResponse> =
        requestManager.single { service.sendBrideNorMessage(brideNorId, SendMessageBody(message)) }

    /**
     * A quick action with the fixed key "state"; the state string is sent as given, with no check
     * here.
     */
    fun setRoomState(brideNorId: Int, state: String): Single<BaseResponse> =
        requestManager.single { service.sendQuickAction(brideNorId, QuickActionRequest("state", state)) }

    /**
     * Sends only the privacy flag, so none of the room's other settings are part of this call.
     */
    fun updateBrideNorPrivacy(brideNorId: Int, isPrivate: Boolean): Single<UpdateBrideNorPrivacyResponse> =
        requestManager.single { service.updateBrideNorPrivacy(brideNorId, UpdateBrideNorPrivacyRequest(isPrivate)) }

    /**
     * The room id goes in as the path argument and the nudged user's id in the body.
     */
    fun nudgePlayer(brideNorId: Int, userId: Int): Single<me.dravomex.network.model.NudgeResponse> =
        requestManager.single { service.nudgePlayer(brideNorId, me.dravomex.network.model.NudgeRequest(userId)) }

    /**
     * Unlike most room actions, the room id travels in the request body, together with the action
     * id.
     */
    fun notifySomethingWentWrong(brideNorId: Int, actionId: String): Single<me.dravomex.network.model.NotifySomethingWentWrongResponse> =
        requestManager.single { service.notifySomethingWentWrong(me.dravomex.network.model.NotifySomethingWentWrongRequest(brideNorId, actionId)) }

    /**
     * Vote-kick also puts both ids in the body, so the service call takes no separate room
     * argument.
     */
    fun voteKickPlayer(brideNorId: Int, userId: Int): Single<BrideNorVoteKickResponse> =
        requestManager.single { service.voteKick(BrideNorVoteKickRequest(brideNorId, userId)) }

    /**
     * Boosting answers with a BoostRaidResult rather than a plain BaseResponse.
     */
    fun boostBrideNor(brideNorId: Int): Single<BoostRaidResult> =
        requestManager.single { service.boostBrideNor(brideNorId) }

    /**
     * Close and leave share the LeaveCloseBrideNorResponse type, so callers can read both outcomes
     * the same way.
     */
    fun closeBrideNor(brideNorId: Int): Single<LeaveCloseBrideNorResponse> =
        requestManager.single { service.closeBrideNor(brideNorId) }

    fun leaveBrideNor(brideNorId: Int): Single<LeaveCloseBrideNorResponse> =
        requestManager.single { service.leaveBrideNor(brideNorId) }

    /**
     * The join request itself, made on the calling thread; the members screen's join click wraps it
     * in a single (RaidRepository$joinBrideNor$1).
     */
    fun joinBrideNor(brideNorId: Int): me.dravomex.network.model.JoinBrideNorResponse =
        service.joinBrideNor(brideNorId)

    /**
     * The room's rating as a one-shot Single, not a Resource stream.
     */
    fun getBrideNorRating(brideNorId: Int): Single<BrideNorRatingInfo> =
        requestManager.single { service.getBrideNorRating(brideNorId) }

    /**
     * Filter options come as a Resource stream, like the room lists.
     */
    fun loadRaidFilterOptions(): Observable<Resource<RaidFilterOptionsResponse>> =
        requestManager.operation { service.loadRaidFilterOptions() }

    /**
     * One-shot read of the server's recognition fallback state.
     */
    fun loadRaidRecognitionFallback(): Single<ServerRaidRecognitionFallbackStateResponse> =
        requestManager.single { service.loadRaidRecognitionFallback() }

    // Auto-join queue
    fun joinQueue(request: JoinQueueRequest): Single<JoinQueueResponse> =
        requestManager.single { service.joinQueue(request) }

    /**
     * Check, info and leave send no arguments; only joinQueue sends a request body.
     */
    fun checkQueue(): Single<CheckQueueResponse> =
        requestManager.single { service.checkQueue() }

    fun getQueueInfo(): Single<QueueInfoResponse> =
        requestManager.single { service.getQueueInfo() }

    /**
     * Leaving the queue has its own response type, separate from leaving a room.
     */
    fun leaveQueue(): Single<LeaveQueueResponse> =
        requestManager.single { service.leaveQueue() }

    /** Tells the server that the auto-join discount video was watched. */
    fun notifyVideoDiscount(): Single<AutoJoinVideoDiscountStateResponse> =
        requestManager.single { service.notifyVideoDiscount() }

    /** Sends the on-device OCR text of a raid screenshot with its height for the server to recognise the raid. */
    fun recogniseRaid(imageHeight: Int, ocrResult: me.dravomex.recognition.DefaultOcrResult): Single<me.dravomex.network.model.ServerRaidRecognitionResponse> =
        requestManager.single { service.recogniseRaid(me.dravomex.network.model.ServerRaidRecognitionRequest(imageHeight, ocrResult)) }
}
