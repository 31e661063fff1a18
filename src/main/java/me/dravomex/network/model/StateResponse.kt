/*
 * Decodes a reply listing LocationItem states; success and msg come from JSON keys, and every
 * field has a default.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.model3.Result

@Serializable
data class StateResponse(
    @SerialName(value = "success") override val isSuccess: Boolean = false,
    @SerialName(value = "msg") val message: String? = null,
    val states: List<LocationItem>? = null
) : Result
