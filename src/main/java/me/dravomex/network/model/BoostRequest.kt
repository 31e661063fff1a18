/*
 * Request body for a boost. boost_type must always be given, while the country, state and city
 * codes are optional and default to null.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BoostRequest(
    @SerialName("boost_type") val boostType: Int,
    @SerialName("boost_country") val boostCountry: Int? = null,
    @SerialName("boost_state") val boostState: Int? = null,
    @SerialName("boost_city") val boostCity: Int? = null,
)
