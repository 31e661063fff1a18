/*
 * Exposes clan network operations as reactive results, with each public method wrapping one HTTP
 * call. Some methods send the call inline, and others hand a *Call function object that reads this
 * repository's service. Lookups of clans, channels, user clans and share tokens go through
 * tokenProvider.operation, while join replies and searches are wrapped directly in
 * singleFromFunction.
 */
package me.dravomex.clan

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleFromFunction
import me.dravomex.network.HttpMethod
import me.dravomex.network.PriveZoService
import me.dravomex.network.model.ClanJoinAction
import me.dravomex.network.model.ClanJoinActionRequest
import me.dravomex.network.model.ClanJoinActionResponse
import me.dravomex.model.Coordinate
import network.NetworkRequestManager

/**
 * Both properties are public because the *Call classes reach back into the repository for them.
 */
class ClanRepository(val tokenProvider: NetworkRequestManager, val service: PriveZoService) {
    fun replyClanJoinRequest(requestId: String, action: ClanJoinAction): Single<ClanJoinActionResponse> {
        // The request is built and sent only when the Single is subscribed, and each subscription
        // sends a new POST. An exception thrown by the service becomes the Single's error.
        return singleFromFunction {
            val request = ClanJoinActionRequest(action)
            // The request serializer goes in as body and the response serializer as
            // bodySerializer, and value supplies the request already built above.
            service.requestWithBody(
                method = HttpMethod.Post,
                path = "clan/join_request/${requestId}",
                body = ClanJoinActionRequest.serializer(),
                bodySerializer = ClanJoinActionResponse.serializer(),
                value = { request }
            )
        }
    }

    /** Accepts, denies, blocks or withdraws a join request ([replyClanJoinRequest]). */
    fun respondToJoinRequest(requestId: String, action: ClanJoinAction) = replyClanJoinRequest(requestId, action)

    /**
     * The call object is passed to tokenProvider.operation as loadBy rather than invoked here, so
     * that manager decides when it runs.
     */
    fun getClan(clanId: String) = tokenProvider.operation(loadBy = GetClanCall(this, clanId))

    fun getClanChannel(channelId: String) = tokenProvider.operation(loadBy = GetClanChannelCall(this, channelId))

    fun getUserClans() = tokenProvider.operation(loadBy = GetUserClansCall(this))

    fun convertClanToken(token: String) = tokenProvider.operation(loadBy = ConvertClanTokenCall(this, token))

    /**
     * Searches bypass tokenProvider, and the call object runs as the Single's function on each
     * subscription.
     */
    fun searchClansByName(name: String) = singleFromFunction(SearchClansByNameCall(this, name))

    fun searchClansByRegion(bottomLeft: Coordinate, bottomRight: Coordinate, upperLeft: Coordinate, upperRight: Coordinate) =
        singleFromFunction(SearchClansByRegionCall(this, bottomLeft, bottomRight, upperLeft, upperRight))
}
