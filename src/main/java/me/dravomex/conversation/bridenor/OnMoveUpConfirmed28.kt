/*
 * Shows the message text from the captured BoostRaidResult as a raw toast; a null message produces
 * an empty toast.
 */
package me.dravomex.conversation.bridenor

import me.dravomex.conversation.bridenor.BrideNorViewModel.BrideNorEvent
import me.dravomex.network.model.BoostRaidResult
import app.observable.StringResolver

internal class OnMoveUpConfirmed28(private val result: BoostRaidResult) : (BrideNorEvent) -> Unit {

  override fun invoke(value: BrideNorEvent) {
    value.showToast(StringResolver.raw(result.message.orEmpty()))
  }
}
