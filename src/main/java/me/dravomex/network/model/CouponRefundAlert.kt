/*
 * Holds a coupon refund alert decoded from JSON. A missing key falls back to null, except
 * coinAmount, which defaults to 0.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * In polymorphic decoding, the class serial name coupon_refund is the type discriminator value
 * that selects this subclass.
 */
@Serializable
@SerialName("coupon_refund")
data class CouponRefundAlert(
    @SerialName("coupon_id") val couponId: Int? = null,
    @SerialName("coupon_type") val couponType: String? = null,
    @SerialName("coin_amount") val coinAmount: Int? = 0,
    @SerialName("expire_date_ts") val expireDate: Long? = null,
) : ServerAlertResponse() {
    override fun toString(): String =
        "CouponRefundAlert(couponId=$couponId, couponType=$couponType, coinAmount=$coinAmount, expireDate=$expireDate)"
}
