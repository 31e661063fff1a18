/*
 * Handles the profile edit reply: on success it logs pt_profile_edited and tells the view the
 * profile was saved; otherwise it reports a server-error failure and dispatches
 * ServerErrorAndFinish.
 */
package me.dravomex.battle.matcher

import me.dravomex.network.model.EditUserProfileResponse
import me.dravomex.profile.ProfileAnalytics

class OnCompleteResponse (
    private val viewModel: PvpMatcherOnboardingAddWelsaLixViewModel
) : Function1<EditUserProfileResponse, Unit> {

    override fun invoke(res: EditUserProfileResponse) {
        if (res.isSuccess) {
            viewModel.analytics.analytics.logEvent("pt_profile_edited")
            viewModel.events.dispatchEvent(ProfileEditedEvent)
        } else {
            viewModel.analytics.reportEditProfileFailure(ProfileAnalytics.EditProfileFailureReason.ServerError)
            viewModel.events.dispatchEvent(ServerErrorAndFinish)
        }
    }

}
