/*
 * Trainer search reply; the success key maps to isSuccess, and absent keys yield false or null.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchTrainersResponse(
    @SerialName("success") val isSuccess: Boolean = false,
    val users: List<SearchTrainersItem>? = null
)
