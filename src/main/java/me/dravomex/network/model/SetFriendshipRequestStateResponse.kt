/*
 * Holds a friendship request state reply as a Result, with an optional message and numeric code.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys fall back to defaults, so a missing success reads as failure.
 */
@Serializable
data class SetFriendshipRequestStateResponse(
  @SerialName("success")
  override val isSuccess: Boolean = false,
  @SerialName("msg")
  val message: String? = null,
  @SerialName("result_code")
  val resultCode: Int? = null
) : Result
