/*
 * Holds a decoded server reply listing trade offers and a success flag.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to their defaults: false or null.
 */
@Serializable
data class TraderListResponse(
    @SerialName(value = "success") override val isSuccess: Boolean = false,
    @SerialName(value = "msg") val message: String? = null,
    @SerialName(value = "trade_lists") val offers: List<TraderItem>? = null,
) : Result
