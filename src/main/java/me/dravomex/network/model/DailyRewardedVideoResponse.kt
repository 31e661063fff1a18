/*
 * Decodes a daily rewarded video reply; missing success, msg or result_code keys become false or
 * null.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DailyRewardedVideoResponse(
    @SerialName("success")
    override val isSuccess: Boolean = false,
    @SerialName("msg")
    val message: String? = null,
    @SerialName("result_code")
    val resultCode: Int? = null,
) : Result
