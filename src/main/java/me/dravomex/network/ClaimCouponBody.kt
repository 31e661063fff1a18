/*
 * Stores the ClaimCouponRequest as QueryBuilder.value, which request() encodes into the JSON
 * request body.
 */
package me.dravomex.network

import me.dravomex.network.model.ClaimCouponRequest
import network.QueryBuilder

class ClaimCouponBody(private val request: ClaimCouponRequest) : (QueryBuilder) -> Unit {
    override fun invoke(queryBuilder: QueryBuilder) {
        queryBuilder.value = request
    }
}
