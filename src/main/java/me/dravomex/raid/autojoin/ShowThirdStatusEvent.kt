/*
 * When applied to a listener, it resolves StringIds.firstStatusText and passes the resulting text
 * to showStatusText.
 */
package me.dravomex.raid.autojoin

import app.icons.StringIds
import app.observable.StringResolver

object ShowThirdStatusEvent : (AutoJoinViewModel.EventListener) -> Unit {
    override fun invoke(listener: AutoJoinViewModel.EventListener) {
        listener.showStatusText(StringResolver.resource(StringIds.firstStatusText))
    }
}
