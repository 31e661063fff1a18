/*
 * Runs when the host confirms closing the room. It logs an analytics event, then asks raidManager
 * to close the room for raidId, and sends a failure to CancelBrideNorFailedHandler and a response
 * to CancelBrideNorResponseHandler.
 */
package me.dravomex.raid.coordinator

import com.badoo.reaktive.single.subscribe
import me.dravomex.raid.coordinator.CancelBrideNorFailedHandler as CancelBrideNorErrorHandler

class BrideNorCancelConfirmAction(private val model: RaidCoordinatorViewModel) : Function0<Unit> {
    override fun invoke(): Unit {
        model.raidAnalytics.analytics.logEvent("pt_raid_room_closed")
        model.raidManager.closeBrideNor(model.raidId).subscribe(onError = CancelBrideNorErrorHandler(model), onSuccess = CancelBrideNorResponseHandler(model))
        return Unit
    }
}
