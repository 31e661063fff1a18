/*
 * Wraps the challenge status check as a no-argument function. Each call sends a GET with no body
 * to user/code_claim/status and decodes a ChallengeStatusResponse.
 */
package me.dravomex.challenge

import app.challenge.ChallengeDependencies
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.ChallengeStatusResponse

class ChallengeStatusRequest(private val dependencies: ChallengeDependencies) :
    () -> ChallengeStatusResponse {

    override fun invoke() = with(dependencies) {
        service.requestNoBody(
            HttpMethod.Get,
            "user/code_claim/status",
            ChallengeStatusResponse.serializer(),
            null
        )
    }
}
