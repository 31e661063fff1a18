/*
 * When applied to a listener, it resolves the secondStatusText string resource and passes the text
 * to showStatusText.
 */
package me.dravomex.raid.autojoin

import app.icons.StringIds
import app.observable.StringResolver

object ShowSecondStatusEvent : (AutoJoinViewModel.EventListener) -> Unit {
    override fun invoke(listener: AutoJoinViewModel.EventListener) {
        listener.showStatusText(StringResolver.resource(StringIds.secondStatusText))
    }
}
