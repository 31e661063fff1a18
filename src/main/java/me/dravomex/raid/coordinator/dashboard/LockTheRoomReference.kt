/*
 * Zero-argument bound reference to the view model's onLockTheRoomAndLaunchPokemonGoButtonClicked;
 * invoke casts the stored receiver and forwards the call, returning its result.
 */
package me.dravomex.raid.coordinator.dashboard

import kotlin.jvm.internal.FunctionReferenceImpl

internal class LockTheRoomReference(
    receiver: Any
) : FunctionReferenceImpl (
    0,
    receiver,
    RaidCoordinatorDashboardHostStateViewModel::class.java,
    "onLockTheRoomAndLaunchPokemonGoButtonClicked",
    "onLockTheRoomAndLaunchPokemonGoButtonClicked()V",
    0
), () -> Any? {

    override fun invoke() = (receiver as RaidCoordinatorDashboardHostStateViewModel).onLockTheRoomAndLaunchPokemonGoButtonClicked()
}
