/*
 * Describes a coupon history reply; since every field has a default, a body missing any key still
 * decodes, with isSuccess false and the rest null.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CouponHistoryListResponse(
    @SerialName("success") override val isSuccess: Boolean = false,
    @SerialName("msg") val message: String? = null,
    @SerialName("result_code") val resultCode: Int? = null,
    val coupons: List<Coupon>? = null,
    @SerialName("share_urls") val shareUrls: CouponShareUrls? = null,
) : Result
