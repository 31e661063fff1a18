/*
 * Describes one trader entry: its trade list id and the other user.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The last_negotiation key supplies the latest offer, else null.
 */
@Serializable
data class TraderItem(
    @SerialName("trade_list_id") val id: Int = 0,
    @SerialName("other") val otherUser: UserPreview? = null,
    @SerialName("last_negotiation") val lastTradeOffer: TradeOfferItem? = null,
)
