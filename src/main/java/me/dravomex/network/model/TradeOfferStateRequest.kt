/*
 * Request body giving a trade offer's new state as an integer.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TradeOfferStateRequest(
    @SerialName("new_state") val newState: Int = 0,
)
