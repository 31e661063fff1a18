/*
 * Handles the reply to a request to make a BrideNor public. Each outcome is first logged to
 * raidAnalytics and then turned into exactly one event dispatched on model.events. The failure
 * events for codes 1 and 3 and for unknown codes are built with the failure dialog passed in, so
 * their handler can show it; code 2 is not.
 */
package me.dravomex.conversation.bridenor

import alert.support.DialogDefinition
import me.dravomex.network.model.UpdateBrideNorPrivacyResponse
import me.dravomex.raid.RaidAnalytics
import me.dravomex.conversation.bridenor.BrideNorViewModelOnMakeBrideNorPublicConfirmed22 as OnMakeBrideNorPublicConfirmed22
import me.dravomex.conversation.bridenor.BrideNorViewModelOnMakeBrideNorPublicConfirmed24 as OnMakeBrideNorPublicConfirmed24
import me.dravomex.conversation.bridenor.BrideNorViewModelOnMakeBrideNorPublicConfirmed21 as OnMakeBrideNorPublicConfirmed21
import me.dravomex.conversation.bridenor.BrideNorViewModelOnMakeBrideNorPublicConfirmed23 as OnMakeBrideNorPublicConfirmed23

internal class OnMakeBrideNorPublicConfirmed2(
  private val model: BrideNorViewModel,
  private val makeBrideNorPublicFailedDialog: DialogDefinition
) : (UpdateBrideNorPrivacyResponse) -> Unit {

  override fun invoke(response: UpdateBrideNorPrivacyResponse) {
    // On success, logs the settings change and dispatches OnMakeBrideNorPublicConfirmed21; the
    // result code is not read.
    if (response.isSuccess) {
      model.raidAnalytics.onBrideNorSettingsChanged()
      model.events.dispatchEvent(OnMakeBrideNorPublicConfirmed21)
    } else {
      // The result codes are bare integer literals, so the magic-number lint warning is suppressed
      // for this when.
      @Suppress("MagicNumber")
      when (response.resultCode) {
        // Result code 1 is logged as NoSuchBrideNor and dispatches an event built with the failure
        // dialog.
        1 -> {
          model.raidAnalytics.onBrideNorSettingsChangeFailed(
              RaidAnalytics.MakeBrideNorPublicFailureReason.NoSuchBrideNor
          )
          model.events.dispatchEvent(OnMakeBrideNorPublicConfirmed22(makeBrideNorPublicFailedDialog))
        }
        // An already public room is logged as a failure but dispatches
        // OnMakeBrideNorPublicConfirmed23, which gets no failure dialog.
        2 -> {
          model.raidAnalytics.onBrideNorSettingsChangeFailed(
              RaidAnalytics.MakeBrideNorPublicFailureReason.BrideNorAlreadyPublic
          )
          model.events.dispatchEvent(OnMakeBrideNorPublicConfirmed23)
        }
        // Code 3 is logged as OtherError, and its event also receives the failure dialog.
        3 -> {
          model.raidAnalytics.onBrideNorSettingsChangeFailed(
              RaidAnalytics.MakeBrideNorPublicFailureReason.OtherError
          )
          model.events.dispatchEvent(OnMakeBrideNorPublicConfirmed24(makeBrideNorPublicFailedDialog))
        }
        else -> {
          // Any other code, zero and negatives included, splits on whether the reply carries a
          // message: with one the reason is ServerErrorWithMessage, otherwise ServerError. Both
          // events show the same dialog, and the message text is not passed on.
          if (response.message != null) {
            model.raidAnalytics.onBrideNorSettingsChangeFailed(
                RaidAnalytics.MakeBrideNorPublicFailureReason.ServerErrorWithMessage
            )
            model.events.dispatchEvent(
                OnMakeBrideNorPublicConfirmed25(makeBrideNorPublicFailedDialog)
            )
          } else {
            model.raidAnalytics.onBrideNorSettingsChangeFailed(
                RaidAnalytics.MakeBrideNorPublicFailureReason.ServerError
            )
            model.events.dispatchEvent(
                OnMakeBrideNorPublicConfirmed26(makeBrideNorPublicFailedDialog)
            )
          }
        }
      }
    }
  }
}
