/*
 * Exposes the view model's share handler as a zero-argument callback. Its invoke casts the
 * receiver and dispatches the OnShareButtonClicked event object through the event dispatcher
 * instead of calling the named method.
 */
package me.dravomex.raid.coordinator.dashboard

import me.dravomex.raid.active.BoundReference as FunctionReferenceImpl

class SettingUpShareAgainReference(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        RaidCoordinatorDashboardHostStateViewModel::class.java,
        "onShareButtonClicked",
        "onShareButtonClicked()V",
        0
    ), () -> Unit {
    override fun invoke() {
        (receiver as RaidCoordinatorDashboardHostStateViewModel).eventDispatcher.dispatchEvent(
            OnShareButtonClicked
        )
    }
}
