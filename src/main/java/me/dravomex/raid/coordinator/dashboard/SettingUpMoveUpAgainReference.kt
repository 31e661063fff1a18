/*
 * Exposes the view model's move-up handler as a zero-argument callback. Its invoke casts the
 * receiver and dispatches the OnMoveUpButtonClicked event object through the event dispatcher
 * rather than calling the named method.
 */
package me.dravomex.raid.coordinator.dashboard

import me.dravomex.raid.active.BoundReference as FunctionReferenceImpl

class SettingUpMoveUpAgainReference(receiver: Any?) :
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
