/*
 * Shows a two-button dialog through the Events instance it receives, with the captured message and
 * resource-based title and button texts.
 */
package me.dravomex.raid.create

import alert.support.DialogDefinition
import dev.icerock.moko.resources.desc.StringDesc as c_2
import app.icons.StringIds
import app.observable.StringResolver
import dev.icerock.moko.resources.desc.StringDesc as d_2

class CreateButtonClickFlowWithoutSubscriptionDialogLambda (
    @JvmField
    val `$message`: c_2,
    @JvmField
    val `this$0`: GuestSettingsViewModel
) : Function1<GuestSettingsViewModel.Events, Unit> {
  override operator fun invoke(p0: GuestSettingsViewModel.Events): Unit {
    val title: d_2 = StringResolver.resource(StringIds.dialogTitle)
    val positiveButton: d_2 = StringResolver.resource(StringIds.positiveButton)
    val negativeButton: d_2 = StringResolver.resource(StringIds.negativeButton)
    // Both buttons end by calling processResult on the captured view model. The positive button
    // first sets expressRoomSelectedByReminder and expressRoomSelected.value to true, so both are
    // set before processResult runs.
    p0.showDialog(DialogDefinition(title, `$message`, positiveButton, negativeButton, onPositiveButtonClicked = {
        `this$0`.expressRoomSelectedByReminder = true
        `this$0`.expressRoomSelected.value = true
        `this$0`.processResult()
        return@DialogDefinition Unit
      }, onNegativeButtonClicked = {
        `this$0`.processResult()
        return@DialogDefinition Unit
      }))
  }
}
