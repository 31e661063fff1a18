/*
 * Decodes a reservation reply as a Result, pairing its success flag with an optional coin count
 * and an optional list of UserReservationItem entries.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A reply without a success key decodes with isSuccess false, so it reads as unsuccessful.
 */
@Serializable
data class UserReservationResponse(
    @SerialName("success") override val isSuccess: Boolean = false,
    @SerialName("msg") val message: String? = null,
    val coins: Int? = null,
    @SerialName("reservation_list") val reservationList: List<UserReservationItem>? = null,
) : Result
