/*
 * Serializable clan reply implementing Result; a missing success flag reads as false, and message
 * and clan default to null.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ClanResponse(
    @SerialName("success") override val isSuccess: Boolean = false,
    @SerialName("msg") val message: String? = null,
    @SerialName("clan") val clan: ClanInfo? = null
) : Result
