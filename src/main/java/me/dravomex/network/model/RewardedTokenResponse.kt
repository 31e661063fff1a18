/*
 * Decodes a rewarded-token reply and reports its outcome through Result.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class RewardedTokenResponse(
    val success: Boolean = false,
    @SerialName("msg") val message: String? = null,
    val token: String? = null,
) : Result {
    /**
     * A reply with no success key decodes as false, so it counts as a failure.
     */
    override val isSuccess: Boolean get() = success
}
