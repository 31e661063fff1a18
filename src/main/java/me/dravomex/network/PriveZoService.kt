/*
 * Wraps a JSON HTTP API behind typed endpoint methods, each of which returns a decoded response or
 * throws. Every endpoint funnels into one generic request function. A caller-supplied builder
 * first fills a fresh QueryBuilder with query values or a body value. request then adds the common
 * platform, locale, auth, country and experiment parameters, encodes the body value only when a
 * body serializer is given, and dispatches by verb through HttpApi. Transport failures become
 * ConnectionError, while non-2xx statuses and null bodies become ServerError. Each 2xx response
 * either sets an analytics user property from its server-release header or logs an event when the
 * header is missing. The Json instance is the only state kept across calls.
 */
package me.dravomex.network

import analytics.core.CompositeAnalyticsService
import auth.AuthManager
import app.core2.AppState
import experiment.ExperimentManager
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import me.dravomex.app.Platform
import kotlinx.serialization.builtins.nullable
import me.dravomex.network.model.CheckQueueResponse
import me.dravomex.network.model.JoinQueueRequest
import me.dravomex.network.model.JoinQueueResponse
import me.dravomex.network.model.LeaveQueueResponse
import me.dravomex.network.model.QueueInfoResponse
import me.dravomex.network.model.FriendshipRequest
import me.dravomex.network.model.FriendshipRequestActionRequest
import me.dravomex.network.model.FriendshipRequestResponse
import me.dravomex.network.model.FriendshipTrackerPlansResponse
import me.dravomex.network.model.FriendshipTrackerType
import me.dravomex.network.model.BaseResultCodeResponse
import me.dravomex.network.model.CreateFriendshipTrackerRequest
import me.dravomex.network.model.CreateFriendshipTrackerResponse
import me.dravomex.network.model.ExtractTrainerCodeRequest
import me.dravomex.network.model.ExtractTrainerCodeResponse
import me.dravomex.network.model.FriendshipTrackerRequestActionRequest
import me.dravomex.network.model.FriendshipTrackerRequestActionResponse
import me.dravomex.network.model.FriendshipTrackerUpdateInteractionRequest
import me.dravomex.network.model.PromotedUsersResponse
import me.dravomex.network.model.SearchTrainersRequest
import me.dravomex.network.model.SearchTrainersResponse
import me.dravomex.network.model.SearchUserAppsRequest
import me.dravomex.network.model.SearchUserAppsResponse
import me.dravomex.network.model.UserPromotionRequest
import me.dravomex.network.model.PvpRoomInfoResponse
import me.dravomex.network.model.BrideNorInfoResponse
import me.dravomex.network.model.BrideNorRatingRequest
import me.dravomex.network.model.BrideNorResponse
import me.dravomex.network.model.RatingResponse
import me.dravomex.network.model.SearchClanRequest
import me.dravomex.network.model.SearchClanResponse
import me.dravomex.network.model.SetFriendshipRequestStateResponse
import me.dravomex.network.model.TradeOfferListInfo
import me.dravomex.network.model.TradeOfferListResponse
import me.dravomex.network.model.UserProfileResponse
import network.HttpApi
import network.NetworkResult
import network.QueryBuilder
import alert.support.LocaleInfo
import me.dravomex.network.RateBrideNorQuery as RateBrideNorBody
import me.dravomex.network.PriveZoServiceGetFriendshipTrackerPlans1 as FriendshipTrackerPlansBody
import me.dravomex.network.SearchClansQuery as SearchClansBody

/**
 * Endpoint methods differ only in verb, path, serializers and builder, so adding an endpoint means
 * choosing request for calls with a body serializer or requestNoBody for calls without one. The
 * four public collaborators feed the common query parameters, and analytics only receives the
 * server-release information.
 */
class PriveZoService (
    val httpClient: HttpApi,
    val localeInfo: LocaleInfo,
    val authManager: AuthManager,
    val experimentManager: ExperimentManager,
    private val analytics: CompositeAnalyticsService
) {
    /**
     * A single Json instance, configured by JsonSettings, encodes every request body and decodes
     * every response, so changing those settings affects all endpoints at once.
     */
    private val json: Json = Json(builderAction = JsonSettings)

    /**
     * R is the type of the value the builder leaves in QueryBuilder.value, and T is the decoded
     * response. The steps run in a fixed order: builder, common parameters, body encoding,
     * dispatch, status check, analytics, decoding. The function never returns partially. Callers
     * get a decoded T, or a ConnectionError, a ServerError, or a kotlinx.serialization exception
     * when the JSON does not match bodySerializer.
     */
    fun <R, T : Any> request(
        method: HttpMethod,
        path: String,
        body: SerializationStrategy<R>? = null,
        bodySerializer: DeserializationStrategy<T>,
        builder: ((QueryBuilder) -> Unit)?
    ): T {
        // A fresh builder per call keeps query values and body values from leaking between
        // requests.
        val queryBuilder = QueryBuilder()
        // A null builder is allowed, and then only the common parameters below are sent. The
        // builder runs first, so any common key it sets is assigned again here.
        builder?.invoke(queryBuilder)

        // Query parameters sent with every request
        queryBuilder["platform"] = Platform.Android.apiName
        queryBuilder["version"] = AppState.sessionCount
        queryBuilder["app_name"] = AppState.currentApp.appName
        queryBuilder["language"] = localeInfo.getLocalCountryName()
        queryBuilder["registration_token"] = authManager.getRegistrationToken()
        queryBuilder["country"] = localeInfo.getCountryCode()
        // Example: active codes A and B join to "A,B". An empty list joins to "", which takeUnless
        // turns into null, so a blank experiment string is never assigned.
        val experiments = experimentManager.getActiveExperimentCodes().joinToString(",")
        queryBuilder["experiment"] = experiments.takeUnless { it.isBlank() }

        // Paths are relative to one fixed API root, and endpoints embed ids directly, e.g.
        // getBrideNor(42) requests raid_room/42.
        val url = "https://tradehub.example/api/$path"
        // R is erased at runtime, so this cast is not checked here. A value of the wrong type only
        // fails once encodeToString runs the body serializer on it.
        @Suppress("UNCHECKED_CAST")
        val requestBody = queryBuilder.value as R?
        val serializedBody = if (body != null && requestBody != null) {
            json.encodeToString(body, requestBody)
        }
        else null

        // The when is used as an expression without else, so these four branches cover every
        // HttpMethod. GET sends only the query values, while the other verbs also pass the
        // possibly null serialized body.
        val response = when(method) {
            HttpMethod.Get ->  httpClient.get(url, queryBuilder.values)
            HttpMethod.Put ->  httpClient.put(url, queryBuilder.values, serializedBody)
            HttpMethod.Delete ->  httpClient.delete(url, queryBuilder.values, serializedBody)
            HttpMethod.Post ->  httpClient.post(url, queryBuilder.values, serializedBody)
        }
        // Only transport errors are mapped here, with the cause kept in ConnectionError. A Success
        // can still carry an error status, which is checked next.
        val successResponse = when(response) {
            is NetworkResult.Success -> response
            is NetworkResult.Error -> throw ConnectionError(response.cause)
        }

        // 200 until 300 means 200..299. A 201 passes, while a 304 or 404 throws ServerError with
        // that code before analytics or decoding run.
        if (successResponse.statusCode !in 200 until 300) {
            throw ServerError(successResponse.statusCode)
        }

        // Records the backend release reported by the server, or clears it when absent
        analytics.let { analyticsService ->
            successResponse.headers["server-release"]?.let {
                // The header value is stored as the pt_server_release user property on every
                // successful call, so the latest response wins.
                analyticsService.setUserProperty("pt_server_release", it)
            } ?: run {
                // When the header is absent, no property is set and an event with the same name is
                // logged instead.
                analyticsService.logEvent("pt_server_release")
            }
        }
        // A success response with a null body throws ServerError instead of returning. Otherwise
        // the text is decoded with bodySerializer, and decoding errors propagate to the caller.
        return successResponse.body?.let {
            json.decodeFromString(bodySerializer, it)
        } ?: throw ServerError(message = "Empty response body")
    }

    /**
     * Fixes R to Any? and passes no body serializer. The builder can still add query values, but
     * anything it stores in value is never encoded.
     */
    fun <T : Any> requestNoBody(
        method: HttpMethod,
        path: String,
        bodySerializer: DeserializationStrategy<T>,
        builder: ((QueryBuilder) -> Unit)?
    ): T = request<Any?, T>(
        method = method,
        path = path,
        body = null,
        bodySerializer = bodySerializer,
        builder = builder
    )

    /**
     * An overload of request without a body serializer that behaves exactly like requestNoBody; it
     * is chosen when only a response deserializer and a builder are passed.
     */
    fun <T : Any> request(method: HttpMethod, path: String, bodySerializer: DeserializationStrategy<T>, builder: ((QueryBuilder) -> Unit)?): T =
        requestNoBody(method, path, bodySerializer, builder)

    /**
     * Turns a value supplier into a builder that stores its result in QueryBuilder.value. value()
     * runs inside request, before the common parameters are added, and its result is encoded with
     * body.
     */
    fun <R, T : Any> requestWithBody(method: HttpMethod, path: String, body: SerializationStrategy<R>, bodySerializer: DeserializationStrategy<T>, value: () -> R): T =
        request(method, path, body, bodySerializer) { it.value = value() }

    // Ad removal for coins or a coupon (POST ads_free)
    fun removeAds(request: me.dravomex.network.model.AdRemovalRequest): me.dravomex.network.model.BaseResultCodeResponse =
        requestWithBody(HttpMethod.Post, "ads_free", me.dravomex.network.model.AdRemovalRequest.serializer(), me.dravomex.network.model.BaseResultCodeResponse.serializer()) { request }

    /**
     * Inline lambdas like this one do the same job as the Body classes: they store the request
     * object so request() sends it as the JSON body.
     */
    fun sendFriendshipRequest(request: FriendshipRequest): FriendshipRequestResponse =
        request(HttpMethod.Post, "friendship_request", FriendshipRequest.serializer(), FriendshipRequestResponse.serializer(), { it.value = request })
    /**
     * The request id goes into the path and the action object travels as the body.
     */
    fun updateFriendshipRequestState(friendshipRequestId: String, request: FriendshipRequestActionRequest): SetFriendshipRequestStateResponse =
        request(HttpMethod.Post, "friendship_request/$friendshipRequestId", FriendshipRequestActionRequest.serializer(), SetFriendshipRequestStateResponse.serializer(), { it.value = request })
    /**
     * A GET through requestNoBody, so the tracker type and plan id reach the server only through
     * the aliased builder, never as a body.
     */
    fun getFriendshipTrackerPlans(trackerType: FriendshipTrackerType, planId: Int?): FriendshipTrackerPlansResponse =
        requestNoBody(HttpMethod.Get, "friendship_tracker/plans", FriendshipTrackerPlansResponse.serializer(), FriendshipTrackerPlansBody(trackerType, planId))
    fun setFriendshipTrackerRequestState(friendshipTrackerId: String, request: FriendshipTrackerRequestActionRequest): FriendshipTrackerRequestActionResponse =
        request(HttpMethod.Post, "friendship_tracker_request/$friendshipTrackerId", FriendshipTrackerRequestActionRequest.serializer(), FriendshipTrackerRequestActionResponse.serializer(), { it.value = request })
    /**
     * CreateFriendshipTrackerRequestBody stores the request as the value, so it becomes the POST
     * body.
     */
    fun createFriendshipTrackerRequest(request: CreateFriendshipTrackerRequest): CreateFriendshipTrackerResponse =
        request(HttpMethod.Post, "friendship_tracker", CreateFriendshipTrackerRequest.serializer(), CreateFriendshipTrackerResponse.serializer(), CreateFriendshipTrackerRequestBody(request))
    fun registerFriendshipTrackerInteraction(friendshipTrackerId: String, request: FriendshipTrackerUpdateInteractionRequest): BaseResultCodeResponse =
        request(HttpMethod.Post, "friendship_tracker/interaction/$friendshipTrackerId", FriendshipTrackerUpdateInteractionRequest.serializer(), BaseResultCodeResponse.serializer(), RegisterFriendshipTrackerInteractionQuery(request))
    fun loadPromotedUsers(vivillonCountry: String?): PromotedUsersResponse =
        requestNoBody(HttpMethod.Get, "promoted_users", PromotedUsersResponse.serializer(), PriveZoServiceLoadPromotedUsers1(vivillonCountry))
    /**
     * Shares the promoted_users path with loadPromotedUsers; only the verb separates reading from
     * promoting.
     */
    fun promoteUser(request: UserPromotionRequest): BaseResultCodeResponse =
        request(HttpMethod.Post, "promoted_users", UserPromotionRequest.serializer(), BaseResultCodeResponse.serializer(), PriveZoServicePromoteUser1(request))
    fun searchTrainers(request: SearchTrainersRequest): SearchTrainersResponse =
        request(HttpMethod.Post, "user/search", SearchTrainersRequest.serializer(), SearchTrainersResponse.serializer(), SearchTrainersQuery(request))
    fun searchUserApps(request: SearchUserAppsRequest): SearchUserAppsResponse =
        request(HttpMethod.Post, "friendship_tracker/user_apps", SearchUserAppsRequest.serializer(), SearchUserAppsResponse.serializer(), SearchUserAppsQuery(request))
    fun extractTrainerCode(request: ExtractTrainerCodeRequest): ExtractTrainerCodeResponse =
        request(HttpMethod.Post, "user/extract_trainer_code", ExtractTrainerCodeRequest.serializer(), ExtractTrainerCodeResponse.serializer(), ExtractTrainerCodeBody(request))
    /**
     * No builder is passed, so only the common parameters accompany the GET and the room id lives
     * in the path.
     */
    fun getPvpRoom(roomId: String): me.dravomex.network.model.PvpRoomInfoResponse =
        requestNoBody(HttpMethod.Get, "pvp/room/$roomId", me.dravomex.network.model.PvpRoomInfoResponse.serializer(), null)
    fun getBrideNorMessages(brideNorId: Int): BrideNorResponse =
        requestNoBody(HttpMethod.Get, "raid_room/messages/$brideNorId", BrideNorResponse.serializer(), null)
    fun getBrideNor(brideNorId: Int): BrideNorInfoResponse =
        requestNoBody(HttpMethod.Get, "raid_room/$brideNorId", BrideNorInfoResponse.serializer(), null)
    fun getBrideNorMembers(brideNorId: Int): me.dravomex.network.model.BrideNorMembersResponse =
        requestNoBody(HttpMethod.Get, "raid_room/members/$brideNorId", me.dravomex.network.model.BrideNorMembersResponse.serializer(), null)
    /**
     * Negotiation and offer details for the same trade list id use different paths and response
     * types.
     */
    fun getTradeNegotiation(tradeListId: Int): TradeOfferListResponse =
        requestNoBody(HttpMethod.Get, "trade_list/negotiation/$tradeListId", TradeOfferListResponse.serializer(), null)
    fun getTradeOffer(tradeListId: Int): TradeOfferListInfo =
        requestNoBody(HttpMethod.Get, "trade_list/$tradeListId", TradeOfferListInfo.serializer(), null)
    fun offerPokemon(tradeListId: Int, request: me.dravomex.network.model.OfferPokemonRequest): me.dravomex.network.model.BaseResponse =
        request(HttpMethod.Post, "trade_list/offer/$tradeListId", me.dravomex.network.model.OfferPokemonRequest.serializer(), me.dravomex.network.model.BaseResponse.serializer(), { it.value = request })
    /**
     * Two overloads share user/pokemon/search. This one passes only the owned flag, while the next
     * passes every filter, each of which except owned may be null.
     */
    fun searchTradeRequests(owned: Boolean): me.dravomex.network.model.SearchResponse =
        requestNoBody(HttpMethod.Get, "user/pokemon/search", me.dravomex.network.model.SearchResponse.serializer(), SearchTradeRequestsOwnedQuery(owned))
    fun searchTradeRequests(countryId: Int?, stateId: Int?, cityId: Int?, pokemonId: Int?, variantId: Int?, eventId: Int?, level: Double?,
            fastMoveId: Int?, chargedMoveId: Int?, caughtDateBefore: String?, shiny: Boolean?, owned: Boolean): me.dravomex.network.model.SearchResponse =
        requestNoBody(HttpMethod.Get, "user/pokemon/search", me.dravomex.network.model.SearchResponse.serializer(),
            SearchTradeRequestsFilterQuery(countryId, stateId, cityId, pokemonId, variantId, eventId, level, fastMoveId, chargedMoveId, caughtDateBefore, shiny, owned))
    fun updateTradeOfferState(offerId: Int, request: me.dravomex.network.model.TradeOfferStateRequest): me.dravomex.network.model.BaseResponse =
        request(HttpMethod.Post, "trade_list/offer_state/$offerId", me.dravomex.network.model.TradeOfferStateRequest.serializer(), me.dravomex.network.model.BaseResponse.serializer(), { it.value = request })
    /**
     * Both profile calls decode UserProfileResponse; the own-profile path carries no id.
     */
    fun getOwnUserProfile(): UserProfileResponse =
        requestNoBody(HttpMethod.Get, "user", UserProfileResponse.serializer(), null)
    fun getUserProfile(userId: Int): UserProfileResponse =
        requestNoBody(HttpMethod.Get, "user/$userId", UserProfileResponse.serializer(), null)
    fun rateBrideNor(brideNorId: Int, request: BrideNorRatingRequest): RatingResponse =
        request(HttpMethod.Post, "rating/rate/$brideNorId", BrideNorRatingRequest.serializer(), RatingResponse.serializer(), RateBrideNorBody(request))
    fun searchClans(request: SearchClanRequest): SearchClanResponse =
        request(HttpMethod.Post, "clan/search", SearchClanRequest.serializer(), SearchClanResponse.serializer(), SearchClansBody(request))

    // Raid rooms (list, create, room operations); paths as the backend serves them
    fun getWorldWideRaidRooms(dex: Int?, variantId: Int?, tiers: Set<Int>?, onlyEmpty: Boolean?, onlyActive: Boolean?, minRoomCapacity: Int?, maxRoomCapacity: Int?, gymTeam: String?, weatherBoost: String?, minHostRating: Double?, onlyVerifiedHosts: Boolean?, minGuestRating: Double?, minGuestLevel: Int?, captcha: String?): me.dravomex.network.model.BrideNorListResponse =
        requestNoBody(HttpMethod.Get, "raid_room", me.dravomex.network.model.BrideNorListResponse.serializer(), PriveZoServiceGetWorldWideRaidRooms1(dex, variantId, tiers, onlyEmpty, onlyActive, minRoomCapacity, maxRoomCapacity, gymTeam, weatherBoost, minHostRating, onlyVerifiedHosts, minGuestRating, minGuestLevel, captcha))
    fun getJoinedRaidRooms(): me.dravomex.network.model.BrideNorListResponse =
        requestNoBody(HttpMethod.Get, "raid_room/joined", me.dravomex.network.model.BrideNorListResponse.serializer(), null)
    fun getLastRaidMessages(): me.dravomex.network.model.LastRaidMessagesResponse =
        requestNoBody(HttpMethod.Get, "raid_room/last_messages", me.dravomex.network.model.LastRaidMessagesResponse.serializer(), null)
    /**
     * CreateBrideNorBody stores the request as the value, which becomes the POST body.
     */
    fun createBrideNor(request: me.dravomex.network.model.CreateBrideNorRequest): me.dravomex.network.model.CreateBrideNorResponse =
        request(HttpMethod.Post, "raid_room/create", me.dravomex.network.model.CreateBrideNorRequest.serializer(), me.dravomex.network.model.CreateBrideNorResponse.serializer(), CreateBrideNorBody(request))
    /**
     * The request parameter is nullable. If the builder leaves the value null, request() sends the
     * POST without a body, because it encodes only non-null values.
     */
    fun getBrideNorCreateOptions(request: me.dravomex.network.model.BrideNorCreateOptionsRequest?): me.dravomex.network.model.BrideNorCreateOptionsResponse =
        request(HttpMethod.Post, "raid_room/create_options", me.dravomex.network.model.BrideNorCreateOptionsRequest.serializer(), me.dravomex.network.model.BrideNorCreateOptionsResponse.serializer(), PriveZoServiceGetBrideNorCreateOptions1(request))
    fun getBrideNorGuestOptions(request: me.dravomex.network.model.BrideNorCreateCostRequest?): me.dravomex.network.model.BrideNorCreateCostResponse =
        request(HttpMethod.Post, "raid_room/create_cost", me.dravomex.network.model.BrideNorCreateCostRequest.serializer(), me.dravomex.network.model.BrideNorCreateCostResponse.serializer(), PriveZoServiceGetBrideNorGuestOptions1(request))
    fun sendBrideNorMessage(brideNorId: Int, body: me.dravomex.network.model.SendMessageBody): me.dravomex.network.model.SendMessageResponse =
        request(HttpMethod.Post, "raid_room/messages/$brideNorId", me.dravomex.network.model.SendMessageBody.serializer(), me.dravomex.network.model.SendMessageResponse.serializer(), SendMessageToBrideNorQuery(body))
    fun sendQuickAction(brideNorId: Int, request: me.dravomex.network.model.QuickActionRequest): me.dravomex.network.model.BaseResponse =
        request(HttpMethod.Post, "raid_room/quick_action/$brideNorId", me.dravomex.network.model.QuickActionRequest.serializer(), me.dravomex.network.model.BaseResponse.serializer(), { it.value = request })
    fun updateBrideNorPrivacy(brideNorId: Int, request: me.dravomex.network.model.UpdateBrideNorPrivacyRequest): me.dravomex.network.model.UpdateBrideNorPrivacyResponse =
        request(HttpMethod.Post, "raid_room/privacy/$brideNorId", me.dravomex.network.model.UpdateBrideNorPrivacyRequest.serializer(), me.dravomex.network.model.UpdateBrideNorPrivacyResponse.serializer(), { it.value = request })
    fun testAutoJoinNotification(request: me.dravomex.network.model.AutoJoinNotificationTestRequest): me.dravomex.network.model.BaseResponse =
        request(HttpMethod.Post, "auto_join/test_notification", me.dravomex.network.model.AutoJoinNotificationTestRequest.serializer(), me.dravomex.network.model.BaseResponse.serializer(), { it.value = request })
    fun nudgePlayer(brideNorId: Int, request: me.dravomex.network.model.NudgeRequest): me.dravomex.network.model.NudgeResponse =
        request(HttpMethod.Post, "raid_room/nudge/$brideNorId", me.dravomex.network.model.NudgeRequest.serializer(), me.dravomex.network.model.NudgeResponse.serializer(), { it.value = request })
    fun notifySomethingWentWrong(request: me.dravomex.network.model.NotifySomethingWentWrongRequest): me.dravomex.network.model.NotifySomethingWentWrongResponse =
        request(HttpMethod.Post, "raid_room/something_went_wrong", me.dravomex.network.model.NotifySomethingWentWrongRequest.serializer(), me.dravomex.network.model.NotifySomethingWentWrongResponse.serializer(), PriveZoServiceNotifySomethingWentWrong1(request))
    fun voteKick(request: me.dravomex.network.model.BrideNorVoteKickRequest): me.dravomex.network.model.BrideNorVoteKickResponse =
        request(HttpMethod.Post, "raid_room/vote_kick", me.dravomex.network.model.BrideNorVoteKickRequest.serializer(), me.dravomex.network.model.BrideNorVoteKickResponse.serializer(), { it.value = request })
    /**
     * Posted through requestNoBody, so the boost is a bodyless POST identified only by the path id
     * and the common parameters.
     */
    fun boostBrideNor(brideNorId: Int): me.dravomex.network.model.BoostRaidResult =
        requestNoBody(HttpMethod.Post, "raid_room/boost/$brideNorId", me.dravomex.network.model.BoostRaidResult.serializer(), null)
    /**
     * Close and leave share LeaveCloseBrideNorResponse and, like join below, are bodyless POSTs.
     */
    fun closeBrideNor(brideNorId: Int): me.dravomex.network.model.LeaveCloseBrideNorResponse =
        requestNoBody(HttpMethod.Post, "raid_room/close/$brideNorId", me.dravomex.network.model.LeaveCloseBrideNorResponse.serializer(), null)
    fun leaveBrideNor(brideNorId: Int): me.dravomex.network.model.LeaveCloseBrideNorResponse =
        requestNoBody(HttpMethod.Post, "raid_room/leave/$brideNorId", me.dravomex.network.model.LeaveCloseBrideNorResponse.serializer(), null)
    fun joinBrideNor(brideNorId: Int): me.dravomex.network.model.JoinBrideNorResponse =
        requestNoBody(HttpMethod.Post, "raid_room/join/$brideNorId", me.dravomex.network.model.JoinBrideNorResponse.serializer(), null)
    fun getBrideNorRating(brideNorId: Int): me.dravomex.network.model.BrideNorRatingInfo =
        requestNoBody(HttpMethod.Get, "raid_room/rating/$brideNorId", me.dravomex.network.model.BrideNorRatingInfo.serializer(), null)
    fun loadRaidFilterOptions(): me.dravomex.network.model.RaidFilterOptionsResponse =
        requestNoBody(HttpMethod.Get, "raid_room/filter_options", me.dravomex.network.model.RaidFilterOptionsResponse.serializer(), null)
    fun getUserReservations(): me.dravomex.network.model.UserReservationResponse =
        requestNoBody(HttpMethod.Get, "reservation", me.dravomex.network.model.UserReservationResponse.serializer(), null)
    fun loadRaidRecognitionFallback(): me.dravomex.network.model.ServerRaidRecognitionFallbackStateResponse =
        requestNoBody(HttpMethod.Get, "raid_room/recognition_fallback", me.dravomex.network.model.ServerRaidRecognitionFallbackStateResponse.serializer(), null)
    // Auto-join queue
    fun joinQueue(joinQueueRequest: JoinQueueRequest?): JoinQueueResponse =
        request(HttpMethod.Post, "auto_join/join", JoinQueueRequest.serializer().nullable, JoinQueueResponse.serializer(), PriveZoServiceJoinQueue1(joinQueueRequest))
    /**
     * joinQueue above encodes with a nullable serializer, but a null value still leaves its POST
     * without a body, since request() checks the value for null.
     */
    fun checkQueue(): CheckQueueResponse =
        requestNoBody(HttpMethod.Get, "auto_join/check", CheckQueueResponse.serializer(), null)
    /**
     * A bodyless POST; only the common parameters identify the caller.
     */
    fun leaveQueue(): LeaveQueueResponse =
        requestNoBody(HttpMethod.Post, "auto_join/leave", LeaveQueueResponse.serializer(), null)
    fun getQueueInfo(): QueueInfoResponse =
        requestNoBody(HttpMethod.Get, "auto_join/info", QueueInfoResponse.serializer(), null)
    /**
     * Reports the video discount with a bodyless POST and returns the decoded discount state.
     */
    fun notifyVideoDiscount(): me.dravomex.network.model.AutoJoinVideoDiscountStateResponse =
        requestNoBody(HttpMethod.Post, "auto_join/video_discount", me.dravomex.network.model.AutoJoinVideoDiscountStateResponse.serializer(), null)
    // Publish
    fun publish(publishBody: me.dravomex.network.model.PublishBody): me.dravomex.network.model.PublishResponse =
        request(HttpMethod.Post, "user/pokemon", me.dravomex.network.model.PublishBody.serializer(), me.dravomex.network.model.PublishResponse.serializer(), PublishQuery(publishBody))
    // Server raid recognition (path named after the call site, next to raid_room/recognition_fallback)
    fun recogniseRaid(request: me.dravomex.network.model.ServerRaidRecognitionRequest): me.dravomex.network.model.ServerRaidRecognitionResponse =
        request(HttpMethod.Post, "raid_room/recognition", me.dravomex.network.model.ServerRaidRecognitionRequest.serializer(), me.dravomex.network.model.ServerRaidRecognitionResponse.serializer(), RecognizeRaidQuery(request))
}
