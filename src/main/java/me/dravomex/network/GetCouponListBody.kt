/*
 * Sends the coupon type as the "type" query parameter and sets no body value.
 */
package me.dravomex.network

import network.QueryBuilder

class GetCouponListBody(private val couponType: String) : (QueryBuilder) -> Unit {
    override fun invoke(queryBuilder: QueryBuilder) {
        queryBuilder["type"] = couponType
    }
}
