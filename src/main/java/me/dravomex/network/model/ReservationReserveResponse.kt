/*
 * Models the JSON reply to a reserve call as a Result.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.model3.Result

/**
 * Absent keys decode as defaults: isSuccess is false and the rest are null.
 */
@Serializable
data class ReservationReserveResponse(
    @SerialName("success") override val isSuccess: Boolean = false,
    @SerialName("msg") val message: String? = null,
    @SerialName("result_code") val resultCode: Int? = null,
    @SerialName("new_cost") val newCost: Int? = null
) : Result
