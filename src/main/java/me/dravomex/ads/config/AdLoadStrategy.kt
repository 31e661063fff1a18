/*
 * Decodes a strategy as either "waterfall" (a plain provider list) or "weighted" (providers with
 * weights), chosen by the JSON "type" discriminator.
 */
package me.dravomex.ads.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class AdLoadStrategy {

  @Serializable
  @SerialName("waterfall")
  data class Waterfall(val options: List<AdProvider>) : AdLoadStrategy()

  @Serializable
  @SerialName("weighted")
  data class Weighted(val options: List<WeightedAdProvider>) : AdLoadStrategy()
}
