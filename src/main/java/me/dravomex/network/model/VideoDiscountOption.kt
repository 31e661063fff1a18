/*
 * Holds a video-based discount's availability, cost and watched state.
 */
package me.dravomex.network.model

import kotlinx.serialization.Serializable

@Serializable
data class VideoDiscountOption(
    val enabled: Boolean = false,
    val cost: Int = 0,
    val watched: Boolean = false
)
