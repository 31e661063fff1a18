/*
 * Wraps the view model's already-friends handler as a zero-argument callback whose invoke only
 * checks the bound receiver.
 */
package me.dravomex.raid.coordinator.dashboard

import java.util.Objects
import kotlin.jvm.internal.FunctionReferenceImpl

class RoomFullAlreadyFriendsReference(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        RaidCoordinatorDashboardHostStateViewModel::class.java,
        "onAlreadyFriendsButtonClicked",
        "onAlreadyFriendsButtonClicked()V",
        0
    ), () -> Any? {
    // The handler does nothing beyond requiring a view model.
    override fun invoke() {
        // The cast already throws NullPointerException for a null receiver and ClassCastException
        // for any other type, so requireNonNull only ever sees a view model.
        Objects.requireNonNull(receiver as RaidCoordinatorDashboardHostStateViewModel)
    }
}
