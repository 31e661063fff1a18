/*
 * Handles a failed create call. It records the throwable, reports it to analytics with reason
 * NetworkError whatever its type, and shows the general create error. The caller supplies
 * isWorldwide, and loading is not reset here.
 */
package me.dravomex.clan.create.details

import me.dravomex.clan.ClanAnalytics

class OnCreateFailedHandler(private val model: CreateClanDetailsViewModel, private val isWorldwide: Boolean) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        model.crashlytics.recordError(t)
        model.analytics.reportCreateFailed(
            model.selectedLogo.key,
            model.selectedColor,
            isWorldwide,
            ClanAnalytics.ClanCreateFailReason.NetworkError
        )
        model.events.dispatchEvent(ShowNetworkErrorAction)
    }
}
