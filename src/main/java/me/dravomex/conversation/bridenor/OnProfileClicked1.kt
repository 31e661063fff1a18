/*
 * Opens the profile for the userId captured at construction, through the received event.
 */
package me.dravomex.conversation.bridenor

import me.dravomex.conversation.bridenor.BrideNorViewModel.BrideNorEvent

internal class OnProfileClicked1(
  private val userId: Int
) : (BrideNorEvent) -> Unit {

  override fun invoke(value: BrideNorEvent) {
    value.openProfile(userId)
  }
}
