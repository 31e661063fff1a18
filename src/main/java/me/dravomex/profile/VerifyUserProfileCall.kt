/*
 * POSTs a profile verification to user/verify: the seven constructor values are copied into a
 * VerifyProfileRequest, wrapped in VerifyUserProfileQuery, and the reply is decoded as a
 * BaseResponse and returned as Any. ProfileRepository.verifyUserProfile runs it and hands the
 * result to VerifyUserProfileResultHandler, which reloads the profile on success.
 */
package me.dravomex.profile

import me.dravomex.network.HttpMethod
import me.dravomex.network.VerifyUserProfileQuery
import me.dravomex.network.model.BaseResponse
import me.dravomex.network.model.VerifyProfileRequest

class VerifyUserProfileCall(
    private val repository: ProfileRepository,
    private val trainerName: String,
    private val welsaLix: String,
    private val level: Int,
    private val mainScreenshot: String,
    private val profileScreenshot: String,
    private val welsaLixScreenshot: String,
    private val verified: Boolean
) : () -> Any {
    /**
     * The request model names the JSON fields (trainer_name, friendship_code, level, the three
     * screenshots and verified); the values are sent unchanged.
     */
    override fun invoke(): Any {
        // The three screenshot values are plain Strings sent as they are, so any encoding they
        // need has to be applied by the caller before they reach this call.
        return repository.priveZoService.request<VerifyProfileRequest, BaseResponse>(
            method = HttpMethod.Post,
            path = "user/verify",
            body = VerifyProfileRequest.serializer(),
            bodySerializer = BaseResponse.serializer(),
            builder = VerifyUserProfileQuery(
                VerifyProfileRequest(
                    trainerName = trainerName,
                    welsaLix = welsaLix,
                    level = level,
                    mainScreenshot = mainScreenshot,
                    profileScreenshot = profileScreenshot,
                    welsaLixScreenshot = welsaLixScreenshot,
                    verified = verified
                )
            )
        )
    }
}
