/*
 * Ignores the event it receives and calls model.handleLongClickedMessage with the message item
 * captured when this handler was constructed.
 */
package me.dravomex.conversation.bridenor

import me.dravomex.conversation.bridenor.BrideNorViewModel.BrideNorEvent
import me.dravomex.network.model.BrideNorMessageItem

internal class OnMessageLongClicked1(
  private val model: BrideNorViewModel,
  private val brideNorMessageItem: BrideNorMessageItem
) : (BrideNorEvent) -> Unit {

  override fun invoke(value: BrideNorEvent) {
    model.handleLongClickedMessage(brideNorMessageItem)
  }
}
