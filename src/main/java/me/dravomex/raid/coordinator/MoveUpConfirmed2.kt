/*
 * Turns the server's reply to a boost request into analytics and UI events, logging once and
 * dispatching once on the view model's events for every outcome. A success logs the boost with the
 * configured cost. A failure picks both a failure reason and an event from the result code. Codes
 * it does not know are split by whether the result has a message. Only MoveUpConfirmed25 and
 * MoveUpConfirmed28 are built with data: the view model and the result.
 */
package me.dravomex.raid.coordinator

import me.dravomex.network.model.BoostRaidResult
import me.dravomex.raid.RaidAnalytics.BrideNorBoostFailureReason
import me.dravomex.raid.RaidAnalytics.BrideNorBoostSource

class MoveUpConfirmed2(private val viewModel: RaidCoordinatorViewModel) : (BoostRaidResult) -> Unit {
    override operator fun invoke(result: BoostRaidResult) {
        // The early return keeps a successful result out of the failure mapping below, whatever
        // its resultCode holds.
        if (result.success) {
            // The cost comes from raidConfig when the result arrives, not from the result itself.
            viewModel.raidAnalytics.onBrideNorBoosted(BrideNorBoostSource.BrideNor,
                viewModel.raidConfig.boostCost())
            viewModel.events.dispatchEvent(MoveUpConfirmed21)
            return
        }

        // Known server result codes map to a failure reason; anything else is a server error
        when (result.resultCode) {
            10 -> {
                viewModel.raidAnalytics.onBrideNorBoostFailedWithReason(BrideNorBoostFailureReason.NoSuchBrideNor)
                viewModel.events.dispatchEvent(MoveUpConfirmed22)
            }
            11 -> {
                viewModel.raidAnalytics.onBrideNorBoostFailedWithReason(BrideNorBoostFailureReason.ParameterError)
                viewModel.events.dispatchEvent(MoveUpConfirmed23)
            }
            12 -> {
                viewModel.raidAnalytics.onBrideNorBoostFailedWithReason(BrideNorBoostFailureReason.NoSuchUser)
                viewModel.events.dispatchEvent(MoveUpConfirmed24)
            }
            13 -> {
                viewModel.raidAnalytics.onBrideNorBoostFailedWithReason(BrideNorBoostFailureReason.InsufficientCoins)
                // This is the only failure event built with the view model rather than being a
                // shared object.
                viewModel.events.dispatchEvent(MoveUpConfirmed25(viewModel))
            }
            14 -> {
                viewModel.raidAnalytics.onBrideNorBoostFailedWithReason(BrideNorBoostFailureReason.RaidAlreadyStarted)
                viewModel.events.dispatchEvent(MoveUpConfirmed26)
            }
            15 -> {
                viewModel.raidAnalytics.onBrideNorBoostFailedWithReason(BrideNorBoostFailureReason.RaidExpired)
                viewModel.events.dispatchEvent(MoveUpConfirmed27)
            }
            else -> {
                // Every code other than 10 to 15 lands here, including zero and negative codes;
                // any non-null message, even a blank one, picks the message variant.
                if (result.message != null) {
                    viewModel.raidAnalytics.onBrideNorBoostFailedWithReason(BrideNorBoostFailureReason.ServerErrorWithMessage)
                    // The whole result, message included, is handed to the event.
                    viewModel.events.dispatchEvent(MoveUpConfirmed28(result))
                } else {
                    viewModel.raidAnalytics.onBrideNorBoostFailedWithReason(BrideNorBoostFailureReason.ServerError)
                    viewModel.events.dispatchEvent(MoveUpConfirmed29)
                }
            }
        }
    }
}
