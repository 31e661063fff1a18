/*
 * Decodes boosted and non-boosted options from snake_case JSON keys; a missing flag reads as false
 * and a missing cost as null.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WeatherBoostOption(
    @SerialName("boosted_enabled")
    val boostedEnabled: Boolean = false,
    @SerialName("boosted_cost")
    val boostedCost: Int? = null,
    @SerialName("non_boosted_enabled")
    val nonBoostedEnabled: Boolean = false,
    @SerialName("non_boosted_cost")
    val nonBoostedCost: Int? = null,
)
