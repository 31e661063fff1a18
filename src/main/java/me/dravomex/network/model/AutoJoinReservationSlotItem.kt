/*
 * Serializable slot record where id, dex and cost are required, so decoding fails without them;
 * the other fields default to null.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AutoJoinReservationSlotItem(
    val id: Long,
    val dex: Int,
    val cost: Int,
    val variant: Int? = null,
    @SerialName("start_date") val startDateTs: Long? = null,
    @SerialName("end_date") val endDateTs: Long? = null,
    @SerialName("is_active") val isActive: Boolean? = null
)
