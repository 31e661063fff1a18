/*
 * Decodes a reply carrying the success flag, an optional message and the nested request lists; any
 * absent field defaults to false or null.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FriendshipRequestListResponse(
    @SerialName("success") override val isSuccess: Boolean = false,
    @SerialName("msg") val message: String? = null,
    @SerialName("friendship_requests") val friendshipRequests: FriendshipRequestList? = null
) : Result
