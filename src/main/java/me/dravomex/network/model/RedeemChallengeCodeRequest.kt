/*
 * Request body carrying a single code, sent under the JSON key discount_code.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RedeemChallengeCodeRequest(
    @SerialName("discount_code")
    val discountCode: String
)
