/*
 * Adds the confirmed flag as the "confirmed" query parameter; it sets no body value.
 */
package me.dravomex.network

import network.QueryBuilder

class CancelSlotReservationBody(private val confirmed: Boolean) : (QueryBuilder) -> Unit {
    override fun invoke(queryBuilder: QueryBuilder) {
        queryBuilder["confirmed"] = confirmed
    }
}
