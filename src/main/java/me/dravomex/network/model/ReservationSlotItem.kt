/*
 * Holds one bookable slot decoded from snake_case JSON, and can be passed between Android
 * components as a Parcelable.
 */
package me.dravomex.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id and cost must be present in the JSON; absent dates and flags decode as null.
 */
@Parcelize
@Serializable
data class ReservationSlotItem(
    val id: Long,
    @SerialName("start_date") val startDateTs: Long? = null,
    @SerialName("end_date") val endDateTs: Long? = null,
    @SerialName("is_available") val isAvailable: Boolean? = null,
    @SerialName("is_reserved") val isReserved: Boolean? = null,
    val cost: Int,
) : Parcelable {
}
