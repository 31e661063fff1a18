/*
 * Decodes a PvP room setup from JSON; a missing key leaves creation disabled and cost null.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PvpRoomConfig(
    @SerialName("ads_create_enabled")
    val adsCreateEnabled: Boolean = false,

    @SerialName("coin_create_enabled")
    val coinCreateEnabled: Boolean = false,

    val cost: Int? = null,
)
