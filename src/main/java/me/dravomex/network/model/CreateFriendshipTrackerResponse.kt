/*
 * Decodes the reply to a friendship tracker creation call and reports its success through Result.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.model3.Result

/**
 * Every field has a default, so JSON keys that are absent decode to false or null.
 */
@Serializable
data class CreateFriendshipTrackerResponse(
    @SerialName("success") override val isSuccess: Boolean = false,
    @SerialName("msg") val message: String? = null,
    @SerialName("result_code") val resultCode: Int? = null,
    @SerialName("friendship_tracker_id") val trackerId: String? = null
) : Result
