/*
 * Stateless singleton event action that toasts the makeBrideNorPublicErrorMessage string, resolved
 * each time the action runs.
 */
package me.dravomex.conversation.bridenor

import app.icons.StringIds
import app.observable.StringResolver

object BrideNorViewModelOnMakeBrideNorPublicConfirmed21 : (BrideNorViewModel.BrideNorEvent) -> Unit {
    override fun invoke(event: BrideNorViewModel.BrideNorEvent) =
            event.showToast(StringResolver.resource(StringIds.makeBrideNorPublicErrorMessage))
}
