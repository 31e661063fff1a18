/*
 * Stateless singleton that toasts makeBrideNorPublicErrorMessage, with the same body as
 * BrideNorViewModelOnMakeBrideNorPublicConfirmed21.
 */
package me.dravomex.conversation.bridenor

import app.icons.StringIds
import app.observable.StringResolver

object BrideNorViewModelOnMakeBrideNorPublicConfirmed23 : (BrideNorViewModel.BrideNorEvent) -> Unit {
    override fun invoke(event: BrideNorViewModel.BrideNorEvent) =
            event.showToast(StringResolver.resource(StringIds.makeBrideNorPublicErrorMessage))
}
