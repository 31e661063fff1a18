/*
 * Stateless event action that shows a toast whose text is resolved from
 * leaveBrideNorConfirmMessage each time it runs.
 */
package me.dravomex.conversation.bridenor

import app.icons.StringIds
import app.observable.StringResolver

object BrideNorViewModelOnLeaveBrideNorConfirmed11 : (BrideNorViewModel.BrideNorEvent) -> Unit {
    override fun invoke(event: BrideNorViewModel.BrideNorEvent) =
            event.showToast(StringResolver.resource(StringIds.leaveBrideNorConfirmMessage))
}
