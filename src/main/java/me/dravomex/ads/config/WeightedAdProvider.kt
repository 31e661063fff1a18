/*
 * Pairs an ad provider with a Long weight for weighted strategies.
 */
package me.dravomex.ads.config

import kotlinx.serialization.Serializable

@Serializable
data class WeightedAdProvider(val provider: AdProvider, val weight: Long)
