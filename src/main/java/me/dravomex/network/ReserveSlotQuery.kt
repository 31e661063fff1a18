/*
 * Invoking it places the wrapped ReservationReserveRequest into the QueryBuilder's value.
 */
package me.dravomex.network

import me.dravomex.network.model.ReservationReserveRequest
import network.QueryBuilder

class ReserveSlotQuery(
    private val request: ReservationReserveRequest
) : (QueryBuilder) -> Unit {
    override fun invoke(query: QueryBuilder) {
        query.value = request
    }
}
