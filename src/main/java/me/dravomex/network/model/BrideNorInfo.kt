/*
 * Models one raid room as a kotlinx.serialization data class whose properties map from snake_case
 * JSON keys through @SerialName. It is a subtype of LastRaidMessageItem, and the class-level
 * serial name "raid_room" is the discriminator value kotlinx uses whenever the class is serialized
 * polymorphically. Apart from gym and room identity, every field carries a default, so partial
 * payloads still decode.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only gym_id, gym_name and room_id lack defaults; a payload missing any of them fails decoding
 * with a MissingFieldException. An absent is_joined decodes as false, while an explicit null
 * yields null. With a default Json configuration, an explicit null for the non-null flags
 * (is_kicked, the four guest-quality flags, is_host_subscribed) fails decoding instead of falling
 * back to false. Fields still equal to their defaults are omitted on encoding unless
 * encodeDefaults is enabled.
 */
@Serializable
@SerialName("raid_room")
data class BrideNorInfo(
    @SerialName("gym_id") val gymId: Int,
    @SerialName("gym_name") val gymName: String,
    @SerialName("room_id") val roomId: Int,
    @SerialName("room_name") val roomName: String? = null,
    @SerialName("last_message") val lastMessage: BrideNorMessageItem? = null,
    val dex: Int? = null,
    @SerialName("event") val eventId: Int? = null,
    @SerialName("variant") val variantId: Int? = null,
    val tier: Int? = null,
    @SerialName("create_date") val createDate: String? = null,
    @SerialName("active_until") val activeUntil: String? = null,
    @SerialName("active_until_ts") val activeUntilTimestampSeconds: Long? = null,
    @SerialName("room_member_count") val roomMemberCount: Int? = null,
    @SerialName("is_joined") val isJoined: Boolean? = false,
    @SerialName("invite_link") val inviteLink: String? = null,
    @SerialName("weather_boost") val weatherBoost: Boolean? = null,
    @SerialName("can_closed") val canClose: Boolean? = null,
    @SerialName("is_closed") val isClosed: Boolean? = null,
    @SerialName("user_limit") val userLimit: Int? = null,
    @SerialName("remaining_invite") val remainingInvite: Int? = null,
    @SerialName("is_verified") val isVerified: Boolean? = null,
    @SerialName("auto_joined") val autoJoinedCount: Int? = null,
    @SerialName("reservation_join_count") val reservationJoinCount: Int? = null,
    @SerialName("host_rating") val hostRating: Double? = null,
    @SerialName("join_status") val joinStatus: String? = null,
    @SerialName("host_state") val hostState: String? = null,
    @SerialName("is_boosted") val isBoosted: Boolean? = null,
    @SerialName("boosted_with_coin") val isBoosterWithCoin: Boolean? = null,
    @SerialName("is_kicked") val isKicked: Boolean = false,
    @SerialName("min_guest_level") val minGuestLevel: Int? = null,
    @SerialName("gym_team") val gymTeam: GymTeam? = null,
    @SerialName("mostly_verified_guests") val mostlyVerifiedGuests: Boolean = false,
    @SerialName("only_verified_guests") val onlyVerifiedGuests: Boolean = false,
    @SerialName("mostly_high_rated_guests") val mostlyHighRatedGuests: Boolean = false,
    @SerialName("only_high_rated_guests") val onlyHighRatedGuests: Boolean = false,
    @SerialName("current_weather") val currentWeather: Weather? = null,
    @SerialName("is_private") val isPrivate: Boolean? = null,
    @SerialName("host_rate_info") val hostRateInfo: HostRateInfo? = null,
    @SerialName("guest_rate_info") val guestRateInfo: GuestRateInfo? = null,
    @SerialName("is_host_subscribed") val isHostSubscribed: Boolean = false,
    @SerialName("host_ready") val hostReady: Boolean? = null,
    @SerialName("host_waiting") val hostWaiting: Boolean? = null,
    @SerialName("has_error") val hasError: Boolean? = null,
    @SerialName("guest_count") val guestCount: Int? = null,
    @SerialName("is_locked") val isLocked: Boolean? = null,
    @SerialName("host_notified") val hostNotified: Boolean? = null,
    @SerialName("guests_notified") val guestsNotified: Boolean? = null,
) : LastRaidMessageItem()
