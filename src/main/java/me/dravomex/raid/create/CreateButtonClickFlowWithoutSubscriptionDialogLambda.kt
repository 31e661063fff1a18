package me.dravomex.raid.create

import alert.support.DialogDefinition
import dev.icerock.moko.resources.desc.StringDesc
import app.icons.StringIds
import app.observable.StringResolver

class CreateButtonClickFlowWithoutSubscriptionDialogLambda (
    @JvmField
    val `$message`: StringDesc,
    @JvmField
    val `this$0`: GuestSettingsViewModel
) : Function1<GuestSettingsViewModel.Events, Unit> {
  override operator fun invoke(p0: GuestSettingsViewModel.Events): Unit {
    val title: StringDesc = StringResolver.resource(StringIds.dialogTitle)
    val positiveButton: StringDesc = StringResolver.resource(StringIds.positiveButton)
    val negativeButton: StringDesc = StringResolver.resource(StringIds.negativeButton)
    // Both buttons end in sendResult; only the positive one first sets both express-room flags
    // before calling it.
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
