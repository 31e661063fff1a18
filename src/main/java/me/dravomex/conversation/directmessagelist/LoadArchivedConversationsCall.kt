/*
 * Fetches the archived conversation list as a no-argument function. It sends a GET to the same
 * chat path as the inbox load and decodes a ConversationListResponse. The only difference is that
 * LoadArchivedConversationsHandler is passed as the final argument instead of null.
 */
package me.dravomex.conversation.directmessagelist

import conversation.ConversationServices as ConversationListRepository
import me.dravomex.network.HttpMethod
import me.dravomex.network.PriveZoServiceLoadArchivedConversations1 as LoadArchivedConversationsHandler
import me.dravomex.network.model.ConversationListResponse

public class LoadArchivedConversationsCall(private val repository: ConversationListRepository) :
    () -> ConversationListResponse {
    override fun invoke(): ConversationListResponse {
        val priveZoService = repository.priveZoService
        val serializer = ConversationListResponse.serializer()
        return priveZoService.request(HttpMethod.Get, "chat", serializer, LoadArchivedConversationsHandler)
    }
}
