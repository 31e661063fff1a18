/*
 * Holds the JSON reply to a room join as a kotlinx.serialization data class, and exposes its
 * success flag through the Result interface.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys missing from the JSON leave isSuccess false and the rest
 * null.
 */
@Serializable
data class JoinPvpRoomResponse(
    @SerialName("success") override val isSuccess: Boolean = false,
    @SerialName("msg") val message: String? = null,
    @SerialName("result_code") val resultCode: Int? = null,
    @SerialName("conversation_id") val conversationId: Int? = null,
    val user: PvpUser? = null,
    @SerialName("room_id") val roomId: String? = null,
) : Result
