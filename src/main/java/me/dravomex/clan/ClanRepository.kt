package me.dravomex.clan

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleFromFunction
import me.dravomex.network.HttpMethod
import me.dravomex.network.PriveZoService
import me.dravomex.network.model.ClanJoinAction
import me.dravomex.network.model.ClanJoinActionRequest
import me.dravomex.network.model.ClanJoinActionResponse
import network.NetworkRequestManager

class ClanRepository(val tokenProvider: NetworkRequestManager, val service: PriveZoService) {
    fun replyClanJoinRequest(requestId: String, action: ClanJoinAction): Single<ClanJoinActionResponse> {
        // Nothing is sent until the Single is subscribed. Each new subscription sends the POST
        // again. The request id is placed into the path as given.
        return singleFromFunction {
            val request = ClanJoinActionRequest(action)
            service.request(
                method = HttpMethod.Post,
                endpoint = "clan/join_request/${requestId}",
                requestSerializer = ClanJoinActionRequest.serializer(),
                responseSerializer = ClanJoinActionResponse.serializer(),
                body = { request }
            )
        }
    }
}
