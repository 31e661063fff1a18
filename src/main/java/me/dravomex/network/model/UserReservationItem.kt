/*
 * Describes one reservation entry as kotlinx.serialization decodes it from JSON.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id is required; any other key absent from the JSON leaves its field null.
 */
@Serializable
data class UserReservationItem(
    val id: Long,
    val dex: Int? = null,
    val variant: Int? = null,
    @SerialName("start_date") val startDateTs: Long? = null,
    @SerialName("end_date") val endDateTs: Long? = null,
    val cost: Int? = null,
)
