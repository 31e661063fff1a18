/*
 * The two outcomes of a PvP match, decoded from the JSON strings "won" and "lost".
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PvpResult {
  @SerialName("won")
  Won,

  @SerialName("lost")
  Lost,
}
