/*
 * When invoked, it assigns the held ReservationNotificationTestRequest as the value of the given
 * QueryBuilder.
 */
package me.dravomex.network

import me.dravomex.network.model.ReservationNotificationTestRequest
import network.QueryBuilder

class ReservationNotificationTestQuery(
    private val request: ReservationNotificationTestRequest
) : (QueryBuilder) -> Unit {
    override fun invoke(query: QueryBuilder) {
        query.value = request
    }
}
