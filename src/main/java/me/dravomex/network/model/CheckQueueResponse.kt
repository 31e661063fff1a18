/*
 * Holds the decoded reply to a queue check. kotlinx.serialization maps the snake_case JSON keys
 * onto these properties, and isSuccess satisfies the Result contract.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent keys decode to false or null instead of failing.
 * reservation has no SerialName, so its JSON key is its own name.
 */
@Serializable
data class CheckQueueResponse(
    @SerialName("success") override val isSuccess: Boolean = false,
    @SerialName("msg") val message: String? = null,
    @SerialName("result_code") val resultCode: Int? = null,
    @SerialName("in_queue") val isInQueue: Boolean? = null,
    @SerialName("last_room") val lastRoom: Int? = null,
    @SerialName("user_count_in_queue") val userCountInQueue: Int? = null,
    @SerialName("refresh_frequency_ms") val refreshFrequencyMs: Long? = null,
    @SerialName("queue_list") val positionList: List<AutoJoinQueuePositionItem>? = null,
    @SerialName("reservation_schedule") val reservationSchedule: List<AutoJoinReservationSlotItem>? = null,
    val reservation: AutoJoinReservationSlotItem? = null,
    @SerialName("unavailable_pokemon") val unavailablePokemon: List<UnavailablePokemon>? = null,
) : Result
