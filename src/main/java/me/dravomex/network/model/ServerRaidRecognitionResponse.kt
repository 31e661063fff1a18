/*
 * Holds a server's raid recognition reply and reports its outcome through the Result interface's
 * isSuccess.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import me.dravomex.raid.recognition.RaidType

/**
 * Every property has a default, so a reply missing keys still decodes, reading as failure with
 * null details.
 */
@Serializable
data class ServerRaidRecognitionResponse(
  @SerialName("success")
  override val isSuccess: Boolean = false,
  @SerialName("msg")
  val message: String? = null,
  @SerialName("remaining_minutes")
  val remainingMinutes: Int? = null,
  @SerialName("gym_name")
  val gymName: String? = null,
  @SerialName("raid_type")
  val raidType: RaidType? = null
) : Result
