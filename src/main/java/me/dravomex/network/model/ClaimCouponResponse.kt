/*
 * Decodes a coupon-claim reply, mapping snake_case JSON keys to Kotlin properties and exposing
 * isSuccess through Result.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class ClaimCouponResponse(
    @SerialName("success") override val isSuccess: Boolean = false,
    @SerialName("msg") val message: String? = null,
    @SerialName("result_code") val resultCode: Int? = null,
    @SerialName("coupon_id") val couponId: Int? = null
) : Result
