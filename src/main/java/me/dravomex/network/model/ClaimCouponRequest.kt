/*
 * Serializable request body that sends one coupon code under the JSON key code.
 */
package me.dravomex.network.model

import kotlinx.serialization.Serializable

@Serializable
public data class ClaimCouponRequest(
    public val code: String
)
