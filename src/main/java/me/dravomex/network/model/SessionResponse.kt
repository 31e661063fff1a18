/*
 * Decodes a session reply: a missing user_id becomes 0, and a missing session_id becomes null.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SessionResponse(
  @SerialName("user_id")
  val userId: Int = 0,
  @SerialName("session_id")
  val sessionId: String? = null
)
