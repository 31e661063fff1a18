/*
 * Serializable client request for a user action, tagged "user_action" in polymorphic encoding,
 * carrying a token, payload and optional time trace.
 */
package me.dravomex.showdown.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("user_action")
data class UserActionRequest(
    @SerialName("token")
    val token: Long,
    @SerialName("time_trace")
    val timeTraceInfo: TimeTraceRequest?,
    @SerialName("payload")
    val payload: UserAction,
) : ShowdownClientRequest() {
    /**
     * Time trace sent with the request; it holds only t0.
     */
    @Serializable
    data class TimeTraceRequest(
        @SerialName("t0")
        val t0: Long,
    )
}
