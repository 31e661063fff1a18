/*
 * Event callback that, when dispatched to an AutoJoinEvents receiver, asks it to open
 * subscriptions.
 */
package me.dravomex.raid.autojoin

import me.dravomex.raid.autojoin.AutoJoinAdditionalCriteriaViewModel.AutoJoinEvents

data object OpenSubscriptionsEvent : (AutoJoinEvents) -> Unit {
    override fun invoke(events: AutoJoinEvents) {
        events.openSubscriptions()
    }
}
