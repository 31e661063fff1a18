/*
 * Stateless event action with the same body as BrideNorViewModelOnLeaveBrideNorConfirmed11: it
 * toasts the resolved leaveBrideNorConfirmMessage string.
 */
package me.dravomex.conversation.bridenor

import app.icons.StringIds
import app.observable.StringResolver

object BrideNorViewModelOnLeaveBrideNorConfirmed21 : (BrideNorViewModel.BrideNorEvent) -> Unit {
    override fun invoke(event: BrideNorViewModel.BrideNorEvent) =
            event.showToast(StringResolver.resource(StringIds.leaveBrideNorConfirmMessage))
}
