/*
 * Holds one user profile decoded from JSON: identity, location names, level, verification and
 * subscription flag.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field has a default, so objects lacking keys still decode; welsaLix maps the
 * friendship_code key.
 */
@Serializable
data class ProfileItem(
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
    val verified: String? = null,
    @SerialName("is_subscribed")
    val isSubscribed: Boolean = false,
)
