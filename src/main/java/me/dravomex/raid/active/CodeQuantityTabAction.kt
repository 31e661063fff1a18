package me.dravomex.raid.active

import me.dravomex.alert.Alert

/**
 * Switches to the tab whose index is the alert's quantity. The alert must be Alert.CodeQuantity.
 */
class CodeQuantityTabAction(
    private val alert: Alert
) : (ActiveRaidsTabViewModel.ViewEvents)->Unit {
    override fun invoke(viewEvents: ActiveRaidsTabViewModel.ViewEvents) {
        viewEvents.showTabIndex((alert as Alert.CodeQuantity).quantity)
    }

}
