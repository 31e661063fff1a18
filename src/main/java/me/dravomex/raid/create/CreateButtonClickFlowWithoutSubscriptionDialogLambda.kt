package me.dravomex.raid.create

import alert.support.DialogDefinition
import ui.text.c_2
import ui.text.d_2
import app.icons.StringIds
import app.observable.StringResolver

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
    // Both buttons end in sendResult; only the positive one first sets both express-room flags
    // before calling it.
    p0.showDialog(DialogDefinition(title, `$message`, positiveButton, negativeButton, onPositive = {
        `this$0`.expressRoomSelectedByReminder = true
        `this$0`.expressRoomSelected.f(true)
        `this$0`.sendResult()
        return@DialogDefinition Unit
      }, onNegative = {
        `this$0`.sendResult()
        return@DialogDefinition Unit
      }))
  }
}
