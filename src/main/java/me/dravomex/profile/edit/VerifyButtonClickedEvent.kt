/*
 * Event sent by onVerifyButtonClicked; it calls onVerifyRequested on the Events receiver.
 */
package me.dravomex.profile.edit

import me.dravomex.profile.edit.EditProfileViewModel.Events

object VerifyButtonClickedEvent : (Events) -> Unit {
  public override fun invoke(it: Events): Unit {
    it.onVerifyRequested()
  }
}
