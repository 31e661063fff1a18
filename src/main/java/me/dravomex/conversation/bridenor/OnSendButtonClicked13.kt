/*
 * On a send response, clears model.mutableMessageInput to null; the response itself is never read.
 */
package me.dravomex.conversation.bridenor

import me.dravomex.network.model.SendMessageResponse as BaseResponse

internal class OnSendButtonClicked13(private val model: BrideNorViewModel) : (BaseResponse) -> Unit {

  override fun invoke(value: BaseResponse) {
    model.mutableMessageInput.setValue(null)
  }
}
