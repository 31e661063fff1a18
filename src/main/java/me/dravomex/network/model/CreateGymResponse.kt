/*
 * Decodes the reply to a gym creation call, giving its success through Result along with the new
 * gym and channel ids.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.model3.Result

/**
 * JSON keys that are absent fall back to a false or null default.
 */
@Serializable
data class CreateGymResponse(
    @SerialName("success") override val isSuccess: Boolean = false,
    @SerialName("msg") val message: String? = null,
    @SerialName("gym_id") val gymId: String? = null,
    @SerialName("channel_id") val channelId: String? = null,
    @SerialName("result_code") val resultCode: Int? = null
) : Result
