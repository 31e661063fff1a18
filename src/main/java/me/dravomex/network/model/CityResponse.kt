/*
 * Holds a decoded city list reply. A missing cities key decodes to null, and isSuccess defaults to
 * false.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CityResponse(
    @SerialName("success") override val isSuccess: Boolean = false,
    @SerialName("msg") val message: String? = null,
    val cities: List<LocationItem>? = null,
) : Result
