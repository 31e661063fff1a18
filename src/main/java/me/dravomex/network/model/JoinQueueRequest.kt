/*
 * Carries room-matching filters as a JSON body through kotlinx.serialization, and maps each Kotlin
 * property to a snake_case key.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only dex, variantId and coupons are non-null lists, and variantId may hold null entries. The
 * other fields are nullable and have no defaults, so callers must pass every one. Nulls are
 * written as JSON null unless the Json instance sets explicitNulls to false.
 */
@Serializable
data class JoinQueueRequest(
    val dex: List<Int>,
    @SerialName("variant") val variantId: List<Int?>,
    @SerialName("min_room_capacity") val minRoomCapacity: Int?,
    @SerialName("max_room_capacity") val maxRoomCapacity: Int?,
    @SerialName("gym_team") val gymTeam: GymTeam?,
    @SerialName("weather_boost") val weatherBoost: WeatherBoostState?,
    @SerialName("only_verified_rooms") val onlyVerifiedRooms: Boolean?,
    @SerialName("min_host_rating") val minHostRating: Double?,
    @SerialName("only_verified_hosts") val onlyVerifiedHosts: Boolean?,
    @SerialName("min_guest_rating") val minGuestRating: Double?,
    @SerialName("min_guest_level") val minGuestLevel: Int?,
    @SerialName("video_discount") val videoDiscountEnabled: Boolean?,
    val coupons: List<Int>,
)
