/*
 * Serializable response with two flags, success and watched, each false when missing from JSON.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AutoJoinVideoDiscountStateResponse(
    @SerialName("success") val isSuccess: Boolean = false,
    @SerialName("watched") val isWatched: Boolean = false
)
