/*
 * Decodes a server reply holding a country list into a Result.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent success key leaves isSuccess false.
 */
@Serializable
data class CountryResponse(
    @SerialName("success")
    override val isSuccess: Boolean = false,
    @SerialName("msg")
    val message: String? = null,
    val countries: List<LocationItem>? = null
): Result
