/*
 * Serializable request body holding one user id, written under the key user_id.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NudgeRequest(
    @SerialName("user_id")
    val userId: Int
)
