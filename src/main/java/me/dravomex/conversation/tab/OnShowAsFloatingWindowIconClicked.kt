/*
 * Event for the floating window menu item; once delivered, it asks the listener to show the
 * floating window.
 */
package me.dravomex.conversation.tab

import app.nav.MessageBoxTabViewModel

object OnShowAsFloatingWindowIconClicked : Function1<MessageBoxTabViewModel.Listener, Unit> {
    override fun invoke(p1: MessageBoxTabViewModel.Listener) {
        p1.onShowFloatingWindow()
    }
}
