/*
 * Serializable request body carrying the same settings without an id; no property has a default,
 * so each must be passed explicitly.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The notificationScope property is the only non-nullable one, so a scope value is always
 * required, while the other properties accept null.
 */
@Serializable
data class RaidNotificationPreferenceRequest(
    val distance: Int?,
    @SerialName("notification_scope")
    val notificationScope: Int,
    val latitude: Double?,
    val longitude: Double?,
    val zoom: Double?,
    @SerialName("time_zone_utc_diff")
    val timeZoneUtcDiff: Int?,
    @SerialName("time_range_start")
    val timeRangeStart: String?,
    @SerialName("time_range_end")
    val timeRangeEnd: String?,
    @SerialName("dex_list")
    val dex: List<Int>?,
    @SerialName("tier_list")
    val tier: List<Int>?,
)
