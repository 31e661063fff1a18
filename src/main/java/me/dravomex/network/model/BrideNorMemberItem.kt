/*
 * Holds one member entry decoded from JSON by kotlinx.serialization, where each @SerialName maps a
 * snake_case key onto its Kotlin property.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a key missing from the payload decodes to null, to 0 for id or
 * to false for isSubscribed. Only id and isSubscribed are never null. The friendship_code key
 * fills welsaLix.
 */
@Serializable
data class BrideNorMemberItem(
    val id: Int = 0,
    val username: String? = null,
    @SerialName("friendship_code")
    val welsaLix: String? = null,
    @SerialName("country_name")
    val countryName: String? = null,
    @SerialName("state_name")
    val stateName: String? = null,
    @SerialName("city_name")
    val cityName: String? = null,
    val level: Int? = null,
    @SerialName("is_owner")
    val isOwner: Boolean? = null,
    @SerialName("host_rating")
    val hostRating: Double? = null,
    @SerialName("guest_rating")
    val guestRating: Double? = null,
    val verified: String? = null,
    @SerialName("user_state")
    val userState: String? = null,
    @SerialName("join_time_ts")
    val joinTimestampSeconds: Long? = null,
    @SerialName("kick_state")
    val kickState: UserKickState? = null,
    @SerialName("is_subscribed")
    val isSubscribed: Boolean = false,
    @SerialName("is_current_user")
    val isCurrentUser: Boolean? = null,
    val score: Double? = null,
    @SerialName("current_user_score")
    val currentUserScore: Double? = null,
    @SerialName("status_updated_at")
    val statusUpdatedAt: Long? = null,
    @SerialName("is_removable")
    val isRemovable: Boolean? = null,
)
