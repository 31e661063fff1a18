/*
 * Server response to a user action, tagged "user_action"; each field defaults to null, so any may
 * be missing from the decoded input.
 */
package me.dravomex.showdown.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("user_action")
data class UserActionResponse(
    @SerialName("token")
    val token: Long? = null,
    @SerialName("time_trace")
    val timeTraceInfo: UserActionTimeTrace? = null,
    @SerialName("user_action_type")
    val userActionType: String? = null,
) : ShowdownServerResponse()
