/*
 * Event dispatched when the server rejects an edit; it shows the same failure text as
 * EditFailedEvent.
 */
package me.dravomex.profile.edit

import app.icons.StringIds
import app.observable.StringResolver
import me.dravomex.profile.edit.EditProfileViewModel.Events

object EditServerErrorEvent : (Events) -> Unit {
  public override fun invoke(it: Events): Unit {
    it.showMessage(StringResolver.resource(StringIds.profileEditFailed))
  }
}
