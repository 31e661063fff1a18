/*
 * Handles the server's answer to a profile edit by branching on isSuccess. On success it logs,
 * sends the edited analytics event and dispatches EditSuccessEvent, which finishes the receiver. A
 * failed response is logged with its contents, reported as a server error and answered with
 * EditServerErrorEvent.
 */
package me.dravomex.profile.edit

import me.dravomex.network.model.EditUserProfileResponse
import me.dravomex.profile.ProfileAnalytics

class EditButtonResponse(model: EditProfileViewModel) : (EditUserProfileResponse) -> Unit {
  private val model: EditProfileViewModel = model

  public override fun invoke(response: EditUserProfileResponse): Unit {
    if (response.isSuccess) {
      model.logger.debug(model.tag, "Profile edited")
      model.analytics.analytics.logEvent("pt_profile_edited")
      model.events.dispatchEvent(EditSuccessEvent)
    } else {
      model.logger.debug(model.tag, "Profile edit failed: $response")
      model.analytics.reportEditProfileFailure(ProfileAnalytics.EditProfileFailureReason.ServerError)
      model.events.dispatchEvent(EditServerErrorEvent)
    }
  }
}
