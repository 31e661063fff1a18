/*
 * Presents the move-up handler as a zero-argument callback. Invoking it casts the bound receiver
 * and sends the OnMoveUpButtonClicked event object through the view model's event dispatcher.
 */
package me.dravomex.raid.coordinator.dashboard

import me.dravomex.raid.active.BoundReference as FunctionReferenceImpl

class SettingUpMoveUpReference(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        RaidCoordinatorDashboardHostStateViewModel::class.java,
        "onMoveUpButtonClicked",
        "onMoveUpButtonClicked()V",
        0
    ), () -> Unit {
    override fun invoke() {
        (receiver as RaidCoordinatorDashboardHostStateViewModel).eventDispatcher.dispatchEvent(
            OnMoveUpButtonClicked
        )
    }
}
