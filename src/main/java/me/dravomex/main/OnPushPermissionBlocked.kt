/*
 * Lets the push-blocked event carry the model, so the screen receives its shared notification
 * dialog view model.
 */
package me.dravomex.main

import me.dravomex.main.MainViewModel.Events

class OnPushPermissionBlocked(private val model: MainViewModel) : (Events) -> Unit {
  override fun invoke(events: Events) {
    events.showPushPermissionBlocked(model.notificationPermissionDialogViewModel)
  }
}
