/*
 * Stateless singleton that shows an errorSendMessage toast; OnSendButtonClicked12 dispatches it
 * after logging and recording a failed send.
 */
package me.dravomex.conversation.bridenor

import me.dravomex.conversation.bridenor.BrideNorViewModel.BrideNorEvent
import app.icons.StringIds
import app.observable.StringResolver

internal object OnSendButtonClicked121 : (BrideNorEvent) -> Unit {

  override fun invoke(value: BrideNorEvent) {
    value.showToast(StringResolver.resource(StringIds.errorSendMessage))
  }
}
