/*
 * Invoking it stores the wrapped ChannelMessagePayload as the value of the supplied QueryBuilder.
 */
package me.dravomex.network

import me.dravomex.network.model.ChannelMessagePayload
import network.QueryBuilder

class SendMessageToChannelQuery(
    private val payload: ChannelMessagePayload
) : (QueryBuilder) -> Unit {
    override fun invoke(query: QueryBuilder) {
        query.value = payload
    }
}
