/*
 * Opens the options for the captured message item, passing on the displayKick and displayReport
 * flags fixed at construction, so later changes to their sources do not affect this event.
 */
package me.dravomex.conversation.bridenor

import me.dravomex.conversation.bridenor.BrideNorViewModel.BrideNorEvent
import me.dravomex.network.model.BrideNorMessageItem

internal class OnMessageLongClicked2(
  private val brideNorMessageItem: BrideNorMessageItem,
  private val displayKick: Boolean,
  private val displayReport: Boolean
) : (BrideNorEvent) -> Unit {

  override fun invoke(event: BrideNorEvent) {
    event.showMessageOptions(
        message = brideNorMessageItem,
        displayKick = displayKick,
        displayReport = displayReport
    )
  }
}
