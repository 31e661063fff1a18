/*
 * Server-state reply: an optional token and ServerState payload, each null when absent.
 */
package me.dravomex.showdown.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("server_state")
data class ServerStateResponse(
    @SerialName("token")
    val token: Long? = null,
    @SerialName("payload")
    val payload: ServerState? = null,
) : ShowdownServerResponse()
