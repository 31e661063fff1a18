/*
 * Decodes a reply listing the trade offers of one trade list, together with the owner and the
 * other user, with "success" mapped onto the Result flag.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Thanks to the defaults, a reply holding only success and msg still decodes, with the other
 * fields left zero or null.
 */
@Serializable
data class TradeOfferListAndInfo(
    @SerialName("success") override val isSuccess: Boolean = false,
    @SerialName("msg") val message: String? = null,
    @SerialName("trade_list_id") val tradeListId: Int = 0,
    @SerialName("other") val otherUser: UserPreview? = null,
    @SerialName("owner") val ownerUser: UserPreview? = null,
    @SerialName("negotiations") val tradeOfferList: List<TradeOfferItem>? = null
) : Result
