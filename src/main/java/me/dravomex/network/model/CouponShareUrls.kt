package me.dravomex.network.model

import kotlinx.serialization.Serializable

/**
 * Share URLs returned by the server for coupons, one per platform.
 */
@Serializable
data class CouponShareUrls(
    val twitter: String? = null,
    val instagram: String? = null,
    val reddit: String? = null,
    val facebook: String? = null,
    val app: String? = null
) {
    /**
     * This lists all five URLs. Any platform the server omits prints as null.
     */
    override fun toString(): String {
        return "CouponShareUrls(twitter=$twitter, instagram=$instagram, reddit=$reddit, facebook=$facebook, app=$app)"
    }
}
