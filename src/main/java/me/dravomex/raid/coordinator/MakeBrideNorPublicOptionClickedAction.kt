package me.dravomex.raid.coordinator

import alert.support.DialogDefinition
import app.icons.StringIds
import dev.icerock.moko.resources.desc.desc as toText
import com.badoo.reaktive.single.subscribe as subscribeBy

internal class MakeBrideNorPublicOptionClickedAction(
  private val viewModel: RaidCoordinatorViewModel
) : Function0<Unit> {
  override fun invoke() {
    // Built per click and shared by both handlers, so every failure shows the same dialog.
    val makeBrideNorPublicFailedDialog =
        DialogDefinition(
            title = StringIds.makeBrideNorPublicFailedTitle.toText(),
            message = StringIds.makeBrideNorPublicFailedMessage.toText(),
            positiveButton = StringIds.dismissButton.toText())

    // Thrown errors and unsuccessful responses go to separate handlers.
    viewModel.raidManager.updateBrideNorPrivacy(viewModel.raidId, false)
        .subscribeBy(
            onError = MakeBrideNorPublicFailureHandler(viewModel, makeBrideNorPublicFailedDialog),
            onSuccess = MakeBrideNorPublicConfirmedResponseHandler(viewModel, makeBrideNorPublicFailedDialog)::invoke)
  }
}
