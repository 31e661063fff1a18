/*
 * Holds whether guests were rated; null when "guests_rated" is absent.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GuestRateInfo(
    @SerialName("guests_rated") val isGuestsRated: Boolean? = null,
)
