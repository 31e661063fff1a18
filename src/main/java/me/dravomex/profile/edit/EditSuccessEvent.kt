/*
 * Event sent after a successful edit; it finishes the Events receiver.
 */
package me.dravomex.profile.edit

import me.dravomex.profile.edit.EditProfileViewModel.Events

object EditSuccessEvent : (Events) -> Unit {
  public override fun invoke(it: Events): Unit {
    it.finish()
  }
}
