/*
 * Fetches the last messages as a no-argument function. Each invocation sends a GET to the user
 * last-messages path through the repository's service and decodes a LastMessagesResponse.
 */
package me.dravomex.conversation.directmessagelist

import conversation.ConversationServices as ConversationListRepository
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.LastMessagesResponse

public class LoadLastMessagesCall(private val repository: ConversationListRepository) :
    () -> LastMessagesResponse {
    override fun invoke(): LastMessagesResponse {
        val priveZoService = repository.priveZoService
        val serializer = LastMessagesResponse.serializer()
        return priveZoService.request(HttpMethod.Get, "user/last_messages", serializer, null)
    }
}
