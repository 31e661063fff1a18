/*
 * Event that shows the profile-edit-failed message; EditServerErrorEvent shows the same text for
 * rejected responses.
 */
package me.dravomex.profile.edit

import app.icons.StringIds
import app.observable.StringResolver
import me.dravomex.profile.edit.EditProfileViewModel.Events

object EditFailedEvent : (Events) -> Unit {
  public override fun invoke(it: Events): Unit {
    it.showMessage(StringResolver.resource(StringIds.profileEditFailed))
  }
}
