/*
 * Serializable model of a stored raid notification setting, where each SerialName maps a
 * snake_case wire key to a camelCase property; every property has a default, so keys missing from
 * decoded input do not fail.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The id defaults to 0 and is the only non-nullable property, while every other property is
 * nullable and defaults to null.
 */
@Serializable
data class RaidNotificationPreference(
    val id: Int = 0,
    val distance: Int? = null,
    @SerialName("notification_scope")
    val notificationScope: Int? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val zoom: Double? = null,
    @SerialName("time_zone_utc_diff")
    val timeZoneUtcDiff: Int? = null,
    @SerialName("time_range_start")
    val timeRangeStart: String? = null,
    @SerialName("time_range_end")
    val timeRangeEnd: String? = null,
    @SerialName("tier_list")
    val tier: List<Int>? = null,
    @SerialName("dex_list")
    val dex: List<Int>? = null,
)
