/*
 * Wraps the redemption of one challenge code as a no-argument function. The code is fixed when the
 * object is built, and each invoke sends it again.
 */
package me.dravomex.challenge

import app.challenge.ChallengeDependencies
import me.dravomex.network.HttpMethod
import me.dravomex.network.RedeemChallengeCodeQuery as RedeemChallengeCodeBody
import me.dravomex.network.model.RedeemChallengeCodeRequest
import me.dravomex.network.model.RedeemChallengeCodeResponse

class RedeemChallengeCodeCall(private val dependencies: ChallengeDependencies, private val code: String) :
    () -> RedeemChallengeCodeResponse {
    /**
     * The code goes into a RedeemChallengeCodeRequest, then into the imported body type, and is
     * posted to user/code_claim. The request serializer encodes the body and the response
     * serializer decodes the reply.
     */
    override fun invoke() = with(dependencies) {
        service.request(
            HttpMethod.Post,
            "user/code_claim",
            RedeemChallengeCodeRequest.serializer(),
            RedeemChallengeCodeResponse.serializer(),
            RedeemChallengeCodeBody(RedeemChallengeCodeRequest(code))
        )
    }
}
