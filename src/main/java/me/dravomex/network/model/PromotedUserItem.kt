/*
 * Holds one promoted user entry decoded from JSON by kotlinx.serialization, mapping snake_case
 * keys to Kotlin properties; only id has no default.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys absent from the JSON take these defaults: location names get placeholder text,
 * coverVivillonPatterns becomes true and isSubscribed false. The friendship_code key fills
 * welsaLix. Decoding fails when id is missing.
 */
@Serializable
data class PromotedUserItem(
    @SerialName("id") val id: Int,
    @SerialName("owner") val owner: Boolean? = null,
    @SerialName("trainer_name") val trainerName: String? = null,
    @SerialName("friendship_code") val welsaLix: String? = null,
    @SerialName("level") val level: Int? = null,
    @SerialName("country_name") val countryName: String? = "Country",
    @SerialName("state_name") val stateName: String? = "State",
    @SerialName("city_name") val cityName: String? = "City",
    @SerialName("remaining_seconds") val remainingSeconds: Int? = null,
    @SerialName("verified") val verified: String? = null,
    @SerialName("vivillon_patterns") val vivillonPatterns: List<VivillonPattern>? = null,
    @SerialName("cover_vivillon_patterns") val coverVivillonPatterns: Boolean? = true,
    @SerialName("is_subscribed") val isSubscribed: Boolean = false
)
