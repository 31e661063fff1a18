/*
 * Serializable reply to a request action; defaults make missing keys decode as false or null, and
 * the message arrives under "msg", not "message".
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FriendshipTrackerRequestActionResponse(
    @SerialName("success") override val isSuccess: Boolean = false,
    @SerialName("msg") val message: String? = null,
    @SerialName("friendship_tracker_id") val friendshipTrackerId: String? = null,
    @SerialName("result_code") var resultCode: Int? = null
) : Result
