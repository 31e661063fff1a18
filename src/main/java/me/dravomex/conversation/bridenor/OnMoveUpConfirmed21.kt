/*
 * Stateless singleton that shows a toast with the errorMoveUpRejected string, resolved by resource
 * id on the received event.
 */
package me.dravomex.conversation.bridenor

import me.dravomex.conversation.bridenor.BrideNorViewModel.BrideNorEvent
import app.icons.StringIds
import app.observable.StringResolver

internal object OnMoveUpConfirmed21 : (BrideNorEvent) -> Unit {

  override fun invoke(value: BrideNorEvent) {
    value.showToast(StringResolver.resource(StringIds.errorMoveUpRejected))
  }
}
