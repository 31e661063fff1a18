/*
 * Decodes a Result carrying the trade offers found under the JSON key negotiations.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing negotiations key leaves the list null, not empty.
 */
@Serializable
data class TradeOfferListResponse(
    @SerialName("success")
    override val isSuccess: Boolean = false,
    @SerialName("msg")
    val message: String? = null,
    @SerialName("negotiations") val tradeOfferList: List<TradeOfferItem>? = null,
) : Result
