/*
 * Fetches the conversation list as a no-argument function. Each invocation sends a GET to the chat
 * path through the repository's service, with null as the last argument, and decodes a
 * ConversationListResponse.
 */
package me.dravomex.conversation.directmessagelist

import conversation.ConversationServices as ConversationListRepository
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.ConversationListResponse

public class LoadConversationsCall(private val repository: ConversationListRepository) :
    () -> ConversationListResponse {
    override fun invoke(): ConversationListResponse {
        val priveZoService = repository.priveZoService
        val serializer = ConversationListResponse.serializer()
        return priveZoService.request(HttpMethod.Get, "chat", serializer, null)
    }
}
