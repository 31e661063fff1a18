/*
 * Decodes a coupon list reply from JSON with kotlinx.serialization and maps its snake_case keys
 * onto properties. Every field has a default, so a missing key gives false or null. isSuccess
 * fulfils the Result contract.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CouponListResponse(
    @SerialName("success") override val isSuccess: Boolean = false,
    @SerialName("msg") val message: String? = null,
    @SerialName("result_code") val resultCode: Int? = null,
    val coupons: List<Coupon>? = null,
    @SerialName("share_urls") val shareUrls: CouponShareUrls? = null
) : Result {
    /**
     * Prints every constructor property in the same format a data class would use by default.
     */
    override fun toString(): String {
        return "CouponListResponse(isSuccess=$isSuccess, message=$message, resultCode=$resultCode, coupons=$coupons, shareUrls=$shareUrls)"
    }
}
