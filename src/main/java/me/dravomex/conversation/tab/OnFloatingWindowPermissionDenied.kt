/*
 * Builds the floating window failure message by formatting the unable-to-start string with the
 * resolved app name. It then hands that text to the listener's onMessage, which shows it as a
 * toast.
 */
package me.dravomex.conversation.tab

import app.ui.style.appName
import me.dravomex.extensions.format
import app.nav.MessageBoxTabViewModel
import app.observable.StringResolver
import app.icons.StringIds

object OnFloatingWindowPermissionDenied : Function1<MessageBoxTabViewModel.Listener, Unit> {
    override fun invoke(p1: MessageBoxTabViewModel.Listener) {
        p1.onMessage(
            format(
                StringIds.unableToStartFloatingWindow,
                StringResolver.resource(StringIds.appName())
            )
        )
    }
}
