/*
 * Serializable reply holding a list of plans; every field has a default, so absent JSON keys
 * decode as false or null.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FriendshipTrackerPlansResponse(
    @SerialName("success") override val isSuccess: Boolean = false,
    @SerialName("message") val message: String? = null,
    @SerialName("plans") val plans: List<FriendshipTrackerPlan>? = null
) : Result
