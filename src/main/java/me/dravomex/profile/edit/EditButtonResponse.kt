package me.dravomex.profile.edit

import me.dravomex.network.model.EditUserProfileResponse
import me.dravomex.profile.ProfileAnalytics

/**
 * Handles the edit reply. Success closes the screen, while success=false is counted as a server
 * error and shows the failure message.
 */
class EditButtonResponse(model: EditProfileViewModel) : (EditUserProfileResponse) -> Unit {
  private val model: EditProfileViewModel = model

  public override fun invoke(response: EditUserProfileResponse): Unit {
    if (response.isSuccess) {
      model.logger.log(model.tag, "Profile edited")
      model.analytics.tracker.logEvent("pt_profile_edited")
      model.events.dispatchEvent(EditSuccessEvent)
    } else {
      model.logger.log(model.tag, "Profile edit failed: $response")
      model.analytics.editFailed(ProfileAnalytics.EditProfileFailureReason.ServerError)
      model.events.dispatchEvent(EditServerErrorEvent)
    }
  }
}
