/*
 * Failure handler for a profile edit: it logs the error, records it with the error reporter,
 * reports its category to analytics, then dispatches EditFailedEvent so the receiver shows a
 * failure message.
 */
package me.dravomex.profile.edit

import app.util.errorCategory

class EditButtonFailure(model: EditProfileViewModel) : (Throwable) -> Unit {
  private val model: EditProfileViewModel = model

  public override fun invoke(e: Throwable): Unit {
    model.logger.error(model.tag, "Profile edit failed", e)
    model.crashlytics.recordError(e)
    model.analytics.reportEditProfileFailure(errorCategory(e))
    model.events.dispatchEvent(EditFailedEvent)
  }
}
