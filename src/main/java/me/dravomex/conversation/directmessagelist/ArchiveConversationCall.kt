/*
 * Wraps the archive request for one conversation as a no-argument function. Each invocation sends
 * a GET to the chat archive path with the conversation id appended and decodes a BaseResponse.
 */
package me.dravomex.conversation.directmessagelist

import conversation.ConversationServices as ConversationListRepository
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.BaseResponse

public class ArchiveConversationCall(
    private val repository: ConversationListRepository,
    private val conversationId: Int,
) : () -> BaseResponse {
    override fun invoke(): BaseResponse {
        val priveZoService = repository.priveZoService
        val serializer = BaseResponse.serializer()
        return priveZoService.request(HttpMethod.Get, "chat/archive/$conversationId", serializer, null)
    }
}
