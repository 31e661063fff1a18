/*
 * Confirm callback that posts a BadgeTabAction for its alert, so the view switches tabs.
 */
package me.dravomex.raid.active

import me.dravomex.alert.Alert

class BadgeTabDispatch(
    private val viewModel: ActiveRaidsTabViewModel,
    private val alert: Alert
) : () -> Unit {

    override fun invoke() {
        viewModel.eventsDispatcher.dispatchEvent(BadgeTabAction(alert))
    }

}
