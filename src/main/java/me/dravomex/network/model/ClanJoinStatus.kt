/*
 * Decoded join-request reply; both fields become null when their JSON keys are absent.
 */
package me.dravomex.network.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class ClanJoinStatus(
    @SerialName("join_request_id") val joinRequestId: String? = null,
    val status: String? = null
)
