/*
 * Stores the given ServerAlertAckRequest in QueryBuilder.value, so request() encodes it as the
 * JSON body.
 */
package me.dravomex.network

import me.dravomex.network.model.ServerAlertAckRequest
import network.QueryBuilder

class AckServerAlertBody(private val ackBody: ServerAlertAckRequest) : (QueryBuilder) -> Unit {
    override fun invoke(queryBuilder: QueryBuilder) {
        queryBuilder.value = ackBody
    }
}
