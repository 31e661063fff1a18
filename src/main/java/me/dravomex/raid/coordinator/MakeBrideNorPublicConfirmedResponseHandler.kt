/*
 * Turns the response of a bride nor privacy update into exactly one analytics call and one
 * dispatched view event. On success it records a settings change and dispatches
 * MakeBrideNorPublicSuccessEvent. On failure it picks a failure reason and a matching event, first
 * from the result code and then from whether a message is present. The failure dialog given to the
 * constructor is passed to every failure event except the already-public one.
 */
package me.dravomex.raid.coordinator

import alert.support.DialogDefinition
import app.functional.UnaryFunction
import me.dravomex.network.model.UpdateBrideNorPrivacyResponse
import me.dravomex.raid.RaidAnalytics

internal class MakeBrideNorPublicConfirmedResponseHandler(
  private val viewModel: RaidCoordinatorViewModel,
  private val makeBrideNorPublicFailedDialog: DialogDefinition
) : UnaryFunction<UpdateBrideNorPrivacyResponse, Any?> {
  override fun invoke(response: UpdateBrideNorPrivacyResponse) {
    if (response.success) {
      viewModel.raidAnalytics.onBrideNorSettingsChanged()

      viewModel.events.dispatchEvent(MakeBrideNorPublicSuccessEvent)
    } else {
      // The checks run in order, so a known code wins over a message. Code 2 with a message still
      // yields BrideNorAlreadyPublic, while code 0 with a null message falls through to
      // ServerError.
      if (response.resultCode == 1) {
        viewModel.raidAnalytics.onBrideNorSettingsChangeFailed(
            RaidAnalytics.MakeBrideNorPublicFailureReason.NoSuchBrideNor)

        viewModel.events.dispatchEvent(MakeBrideNorPublicNoSuchRoomEvent(makeBrideNorPublicFailedDialog))
      } else if (response.resultCode == 2) {
        viewModel.raidAnalytics.onBrideNorSettingsChangeFailed(
            RaidAnalytics.MakeBrideNorPublicFailureReason.BrideNorAlreadyPublic)

        viewModel.events.dispatchEvent(MakeBrideNorPublicAlreadyPublicEvent)
      } else if (response.resultCode == 3) {
        viewModel.raidAnalytics.onBrideNorSettingsChangeFailed(
            RaidAnalytics.MakeBrideNorPublicFailureReason.OtherError)

        viewModel.events.dispatchEvent(MakeBrideNorPublicOtherErrorEvent(makeBrideNorPublicFailedDialog))
      } else if (response.message != null) {
        viewModel.raidAnalytics.onBrideNorSettingsChangeFailed(
            RaidAnalytics.MakeBrideNorPublicFailureReason.ServerErrorWithMessage)

        viewModel.events.dispatchEvent(
            MakeBrideNorPublicServerErrorWithMessageEvent(makeBrideNorPublicFailedDialog))
      } else {
        viewModel.raidAnalytics.onBrideNorSettingsChangeFailed(
            RaidAnalytics.MakeBrideNorPublicFailureReason.ServerError)

        viewModel.events.dispatchEvent(MakeBrideNorPublicServerErrorEvent(makeBrideNorPublicFailedDialog))
      }
    }
  }
}
