/*
 * Holds the values sent as a JSON body to create a room: gym name and coordinates, the Pokémon dex
 * number and variant, remaining time, user limit, boost and privacy flags, guest filters, captcha
 * and coupon ids.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName strings are the JSON keys, so renaming a property leaves the JSON unchanged while
 * editing a SerialName changes it. Properties without defaults must be given, even when null.
 * Whether the four null-defaulted fields are written when left null depends on the Json instance's
 * encodeDefaults setting.
 */
@Serializable
data class CreateBrideNorRequest(
    @SerialName("gym_name") val gymName: String,
    @SerialName("latitude") val latitude: Double,
    @SerialName("longitude") val longitude: Double,
    @SerialName("dex") val dex: Int,
    @SerialName("detected_dex") val detectedDex: Int? = null,
    @SerialName("variant") val variantId: Int?,
    @SerialName("remaining_minutes") val remainingMinutes: Int,
    @SerialName("user_limit") val userLimit: Int,
    @SerialName("weather_boost") val weatherBoost: Boolean?,
    @SerialName("is_boosted") val roomBoost: Boolean?,
    @SerialName("is_private") val privateRoom: Boolean?,
    @SerialName("pokemon_verified") val pokemonVerified: Boolean,
    @SerialName("manual_pokemon_reason") val manualPokemonReason: ManualPokemonReason?,
    @SerialName("gym_team") val gymTeam: GymTeam?,
    @SerialName("current_weather") val currentWeather: Weather?,
    @SerialName("mostly_verified_guests") val mostlyVerifiedGuests: Boolean?,
    @SerialName("only_verified_guests") val onlyVerifiedGuests: Boolean?,
    @SerialName("mostly_high_rated_guests") val mostlyHighRatedGuests: Double?,
    @SerialName("only_high_rated_guests") val onlyHighRatedGuests: Double?,
    @SerialName("min_guest_level") val minGuestLevel: Int?,
    @SerialName("captcha") val captcha: String?,
    @SerialName("coupons") val coupons: List<Int>,
    @SerialName("room_limit_ad_watched") val roomLimitAdWatched: Boolean?,
    @SerialName("gym_id") val gymId: Int? = null,
    @SerialName("event") val eventId: Int? = null,
    @SerialName("tier") val tier: Int? = null,
)
