/*
 * Decodes a trade list's result: Result's success flag, a message, the list id and both users'
 * previews.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field has a default, so an absent JSON key decodes as false, null or zero.
 */
@Serializable
data class TradeOfferListInfo(
    @SerialName("success")
    override val isSuccess: Boolean = false,
    @SerialName("msg")
    val message: String? = null,
    @SerialName("trade_list_id") val tradeListId: Int = 0,
    @SerialName("other") val otherUser: UserPreview? = null,
    @SerialName("owner") val ownerUser: UserPreview? = null,
) : Result
