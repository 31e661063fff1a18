/*
 * Acts as the error callback for a boost request. Any Throwable is recorded in analytics as
 * NetworkError and MoveUpBoostNetworkErrorEvent is dispatched, and the throwable's contents are
 * not inspected.
 */
package me.dravomex.raid.coordinator

import app.functional.UnaryFunction
import me.dravomex.raid.RaidAnalytics

internal class MoveUpConfirmedErrorHandler(private val viewModel: RaidCoordinatorViewModel) :
    UnaryFunction<Throwable, Any?> {
  override fun invoke(throwable: Throwable) {
    viewModel.raidAnalytics.onBrideNorBoostFailedWithReason(
        RaidAnalytics.BrideNorBoostFailureReason.NetworkError)

    viewModel.events.dispatchEvent(MoveUpBoostNetworkErrorEvent::invoke)
  }
}
