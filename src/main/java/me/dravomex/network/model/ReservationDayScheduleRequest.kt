/*
 * Day-schedule request body; variant may be null, and the zone offset is sent under
 * time_zone_utc_diff.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReservationDayScheduleRequest(
    val dex: Int,
    val variant: Int?,
    val date: String,
    @SerialName("time_zone_utc_diff") val timeZoneUtcDiffSeconds: Int
)
