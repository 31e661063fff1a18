/*
 * Sets the wrapped SendMessageBody as the value of the QueryBuilder passed in.
 */
package me.dravomex.network

import me.dravomex.network.model.SendMessageBody
import network.QueryBuilder

class SendMessageQuery(
    private val messageBody: SendMessageBody
) : (QueryBuilder) -> Unit {
    override fun invoke(query: QueryBuilder) {
        query.value = messageBody
    }
}
