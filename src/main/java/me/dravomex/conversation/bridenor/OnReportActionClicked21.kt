/*
 * Asks the received event to report the BrideNorMemberItem that was captured when this handler was
 * created.
 */
package me.dravomex.conversation.bridenor

import me.dravomex.conversation.bridenor.BrideNorViewModel.BrideNorEvent
import me.dravomex.network.model.BrideNorMemberItem

internal class OnReportActionClicked21(
  private val member: BrideNorMemberItem
) : (BrideNorEvent) -> Unit {

  override fun invoke(value: BrideNorEvent) {
    value.reportMember(member)
  }
}
