package me.dravomex.conversation.bridenor

import me.dravomex.network.model.SendMessageResponse

internal class OnSendButtonClicked13(private val model: BrideNorViewModel) : (SendMessageResponse) -> Unit {

  /**
   * Clears the input on any BaseResponse, without checking a success flag.
   */
  override fun invoke(value: SendMessageResponse) {
    model.mutableMessageInput.setValue(null)
  }
}
