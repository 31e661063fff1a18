/*
 * Wraps reserving one slot as a no-argument function. Invoking it POSTs the cost and the coupon
 * ids to a path built from the slot id. It returns the parsed reserve response.
 */
package me.dravomex.reservation

import app.reservation.ReservationSource
import me.dravomex.network.HttpMethod
import me.dravomex.network.ReserveSlotQuery as ReserveSlot
import me.dravomex.network.model.ReservationReserveRequest
import me.dravomex.network.model.ReservationReserveResponse

internal class ReserveSlotCall(private val source: ReservationSource, private val slotId: Long, private val cost: Int, private val usedCoupons: List<Int>) :

    () -> ReservationReserveResponse {


    override fun invoke(): me.dravomex.network.model.ReservationReserveResponse {
        // For slotId 7 the path is reservation/reserve/7. The cost and the list of coupons go in
        // the body, and an empty list is sent as it is.
        return source.tradeService.request(
            HttpMethod.Post, "reservation/reserve/$slotId",
            ReservationReserveRequest.serializer(),
            ReservationReserveResponse.serializer(),
            ReserveSlot(ReservationReserveRequest(cost, usedCoupons))
        )
    }

}
