/*
 * Decodes auto-join criterion costs from JSON as a plain integer base cost plus one nested option
 * object per criterion, several of them sharing the OptionCost type.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All fields are nullable and default to null, so a criterion missing from the JSON decodes as
 * null instead of failing.
 */
@Serializable
data class AutoJoinCriteriaCosts(
    @SerialName("base_cost")
    val baseCost: Int? = null,

    @SerialName("gym_team")
    val gymTeam: OptionCost? = null,

    @SerialName("min_guest_level")
    val minGuestLevel: MinGuestLevelOption? = null,

    @SerialName("min_guest_rating")
    val minGuestRating: RatingOptionCost? = null,

    @SerialName("min_host_rating")
    val minHostRating: MinHostRatingOptionCost? = null,

    @SerialName("room_capacity")
    val roomCapacity: OptionCost? = null,

    @SerialName("verified_hosts")
    val verifiedHosts: VerifiedHostsOption? = null,

    @SerialName("verified_rooms")
    val verifiedRooms: OptionCost? = null,

    @SerialName("weather_boost")
    val weatherBoost: WeatherBoostOption? = null,

    @SerialName("video_discount")
    val videoDiscount: VideoDiscountOption? = null
)
