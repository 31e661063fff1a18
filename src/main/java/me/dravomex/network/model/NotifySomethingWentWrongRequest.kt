/*
 * Request body pairing a room id with an action id; neither field has a default, so both must be
 * supplied.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NotifySomethingWentWrongRequest(
    @SerialName("room_id")
    val roomId: Int,
    @SerialName("action_id")
    val actionId: String,
)
