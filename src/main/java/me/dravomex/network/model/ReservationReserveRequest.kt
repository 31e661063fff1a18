/*
 * Request body for making a reservation, holding a cost and an optional list of Int coupon values,
 * compared, hashed and printed by value.
 */
package me.dravomex.network.model

import kotlinx.serialization.Serializable

@Serializable
class ReservationReserveRequest (
    val cost: Int,
    val coupons: List<Int>? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReservationReserveRequest) return false
        if (cost != other.cost) return false
        if (coupons != other.coupons) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash starts from cost itself, so cost 100 with null coupons hashes to 31 * 100 + 0 =
        // 3100.
        var result = cost
        result = 31 * result + (coupons?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ReservationReserveRequest(cost=$cost, coupons=$coupons)"
    }
}
