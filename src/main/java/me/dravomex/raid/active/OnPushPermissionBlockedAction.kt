package me.dravomex.raid.active

import kotlin.jvm.internal.Lambda
import me.dravomex.raid.active.ActiveRaidsTabViewModel.ViewEvents

/**
 * Command that shows the permission dialog, passing the notificationPermissionDialogViewModel read
 * from the held view model at the moment it is applied.
 */
internal class OnPushPermissionBlockedAction(private val viewModel: ActiveRaidsTabViewModel) : Lambda<Unit>(1), (ViewEvents) -> Unit {
  override fun invoke(viewEvents: ViewEvents) {
    viewEvents.showPermissionDialog(viewModel.notificationPermissionDialogViewModel)
  }
}
