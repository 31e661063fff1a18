/*
 * Success callback for message sends that asks the repository to reload the conversation,
 * refreshing its message state.
 */
package me.dravomex.conversation.directmessage

import me.dravomex.network.model.SendMessageResponse

class SendMessageSuccessHandler(
  private val repository: ConversationRepository
) : (SendMessageResponse) -> Unit {
  override fun invoke(response: SendMessageResponse) {
    repository.reloadConversation()
  }
}
