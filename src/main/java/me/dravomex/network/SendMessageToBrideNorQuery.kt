/*
 * When invoked, it assigns the held SendMessageBody as the value of the given QueryBuilder.
 */
package me.dravomex.network

import me.dravomex.network.model.SendMessageBody
import network.QueryBuilder

class SendMessageToBrideNorQuery(
    private val messageBody: SendMessageBody
) : (QueryBuilder) -> Unit {
    override fun invoke(query: QueryBuilder) {
        query.value = messageBody
    }
}
