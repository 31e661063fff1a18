/*
 * Describes one decoded day-schedule reply: a success flag, an optional message and an optional
 * slot list, each read from its JSON key and left at its default when the key is absent. equals,
 * hashCode and toString cover all three fields, so replies with equal content compare equal.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.model3.Result

@Serializable
class ReservationDayScheduleResponse(
    @SerialName("success")
    override val isSuccess: Boolean = false,

    @SerialName("msg")
    val message: String? = null,

    @SerialName("schedule_list")
    val reservationSlots: List<ReservationSlotItem>? = null,
) : Result {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReservationDayScheduleResponse) return false
        if (isSuccess != other.isSuccess) return false
        if (message != other.message) return false
        if (reservationSlots != other.reservationSlots) return false
        return true
    }

    override fun hashCode(): Int {
        // With isSuccess true and both other fields null, the hash steps go 1, then 31, then 961.
        var result = if (isSuccess) 1 else 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (reservationSlots?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ReservationDayScheduleResponse(isSuccess=$isSuccess, message=$message, reservationSlots=$reservationSlots)"
    }
}
