/*
 * Serializable bundle of optional limit settings such as cost and ad discount; every field
 * defaults to null, and the two ad-discount fields map to snake_case keys.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateLimitOptions(
    val enabled: Boolean? = null,
    val cost: Int? = null,
    @SerialName("ad_discount_allowed")
    val adDiscountAllowed: Boolean? = null,
    @SerialName("ad_discount")
    val adDiscount: Int? = null,
    val description: String? = null,
)
