/*
 * Names the ad providers a strategy can pick from; JSON spells each one by its serial name, such
 * as "in_app".
 */
package me.dravomex.ads.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AdProvider {
  @SerialName("admob")
  Admob,
  @SerialName("max")
  Max,
  @SerialName("firebase")
  Firebase,
  @SerialName("in_app")
  InApp,
  @SerialName("server")
  Server
  ;
}
