/*
 * Stateless singleton showing the generic error toast, with the same body as OnMoveUpConfirmed11,
 * 22, 24 and 29.
 */
package me.dravomex.conversation.bridenor

import me.dravomex.conversation.bridenor.BrideNorViewModel.BrideNorEvent
import app.icons.StringIds
import app.observable.StringResolver

internal object OnMoveUpConfirmed23 : (BrideNorEvent) -> Unit {

  override fun invoke(value: BrideNorEvent) {
    value.showToast(StringResolver.resource(StringIds.errorGeneric))
  }
}
