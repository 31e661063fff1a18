/*
 * Request body for a schedule lookup; no field has a default, so each must be passed.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReservationScheduleRequest(
    val dex: Int,
    val variant: Int?,
    @SerialName("time_zone_utc_diff") val timeZoneUtcDiffSeconds: Int
)
