/*
 * Handles a click on the make-public option by sending a privacy update for the current raid id.
 * The result is routed to the confirmed error handler or the confirmed response handler.
 */
package me.dravomex.raid.coordinator

import alert.support.DialogDefinition
import app.functional.Function0
import app.icons.StringIds
import app.observable.toText
import app.rx.subscribeBy

internal class MakeBrideNorPublicOptionClickedAction(
  private val viewModel: RaidCoordinatorViewModel
) : Function0<Any> {
  override fun invoke() {
    // One dialog is built per click and shared by both handlers, so every failure path shows the
    // same title, message and dismiss button.
    val makeBrideNorPublicFailedDialog =
        DialogDefinition(
            title = StringIds.makeBrideNorPublicFailedTitle.toText(),
            message = StringIds.makeBrideNorPublicFailedMessage.toText(),
            positiveButton = StringIds.dismissButton.toText())

    viewModel.raidManager.updateBrideNorPrivacy(viewModel.raidId, false)
        .subscribeBy(
            onError = MakeBrideNorPublicConfirmedErrorHandler(viewModel, makeBrideNorPublicFailedDialog),
            onSuccess = MakeBrideNorPublicConfirmedResponseHandler(viewModel, makeBrideNorPublicFailedDialog))
  }
}
