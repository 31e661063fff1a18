/*
 * A serializable payload with no defaults, so encoding always writes type, coupons and
 * vivillon_country.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserPromotionRequest(
    val type: UserPromotionType,
    val coupons: List<Int>,
    @SerialName("vivillon_country") val vivillonCountry: String
)
