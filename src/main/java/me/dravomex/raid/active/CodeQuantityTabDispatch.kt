/*
 * Confirm callback that posts a CodeQuantityTabAction, which switches to the tab indexed by the
 * alert's quantity.
 */
package me.dravomex.raid.active

import me.dravomex.alert.Alert

class CodeQuantityTabDispatch(
    private val viewModel: ActiveRaidsTabViewModel,
    private val alert: Alert
) : () -> Unit {

    override fun invoke() {
        viewModel.eventsDispatcher.dispatchEvent(CodeQuantityTabAction(alert))
    }

}
