/*
 * When invoked, posts a message to chat/conversation/<conversationId> through the repository's
 * service, wrapping the body in SendMessageRequest and returning the decoded SendMessageResponse.
 * The id comes from this class's own constructor, not from the repository.
 */
package me.dravomex.conversation.directmessage

import me.dravomex.network.HttpMethod
import me.dravomex.network.SendMessageQuery as SendMessageRequest
import me.dravomex.network.model.SendMessageBody
import me.dravomex.network.model.SendMessageResponse

class SendMessageCall(
  private val repository: ConversationRepository,
  private val conversationId: Int,
  private val body: SendMessageBody
) : () -> SendMessageResponse {
  override fun invoke(): SendMessageResponse {
    return repository.priveZoService.request(
      HttpMethod.Post,
      "chat/conversation/$conversationId",
      SendMessageBody.serializer(),
      SendMessageResponse.serializer(),
      SendMessageRequest(body)
    )
  }
}
