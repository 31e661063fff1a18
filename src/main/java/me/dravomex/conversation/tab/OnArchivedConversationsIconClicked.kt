/*
 * Menu event for the archived conversations icon; once the view model delivers it, it calls
 * onLoginRequired on the listener.
 */
package me.dravomex.conversation.tab

import app.nav.MessageBoxTabViewModel

object OnArchivedConversationsIconClicked : Function1<MessageBoxTabViewModel.Listener, Unit> {
    override fun invoke(p1: MessageBoxTabViewModel.Listener) {
        p1.onLoginRequired()
    }
}
