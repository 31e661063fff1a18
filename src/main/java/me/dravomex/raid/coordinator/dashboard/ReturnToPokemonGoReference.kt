/*
 * Presents the view model's return-button handler as a zero-argument callback. Instead of calling
 * the named method, invoke casts the receiver and sends the singleton return-click event through
 * the view model's event dispatcher.
 */
package me.dravomex.raid.coordinator.dashboard

import me.dravomex.raid.active.BoundReference as FunctionReferenceImpl

class ReturnToPokemonGoReference(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        RaidCoordinatorDashboardHostStateViewModel::class.java,
        "onReturnToPokemonGoButtonClicked",
        "onReturnToPokemonGoButtonClicked()V",
        0
    ), () -> Unit {
    override fun invoke() {
        (receiver as RaidCoordinatorDashboardHostStateViewModel).eventDispatcher.dispatchEvent(
            OnReturnToPokemonGoButtonClicked
        )
    }
}
