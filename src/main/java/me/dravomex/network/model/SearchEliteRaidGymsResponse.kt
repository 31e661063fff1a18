/*
 * Decodes a gym search reply into a success flag, message, gym list and result code.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so any absent JSON key decodes without failing.
 */
@Serializable
data class SearchEliteRaidGymsResponse(
    @SerialName("success") override val isSuccess: Boolean = false,
    @SerialName("msg") val message: String? = null,
    @SerialName("gyms") val gymList: List<SearchEliteRaidGymItem>? = null,
    @SerialName("result_code") val resultCode: Int? = null,
) : Result
