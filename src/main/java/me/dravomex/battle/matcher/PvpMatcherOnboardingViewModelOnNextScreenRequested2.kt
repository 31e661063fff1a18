package me.dravomex.battle.matcher

import app.icons.StringIds
import dev.icerock.moko.resources.desc.desc as toStringDesc
import me.dravomex.network.model.UserProfileResponse

/**
 * Routing on the fetched profile: code plus rank completes onboarding, a code alone goes to
 * RankSelector, and no code goes to AddWelsaLix.
 */
class PvpMatcherOnboardingViewModelOnNextScreenRequested2(
    private val viewModel: PvpMatcherOnboardingViewModel,
) : (UserProfileResponse) -> Unit {
    override fun invoke(result: UserProfileResponse) {
        // An unsuccessful response and a missing user are both handled the same way: show the
        // generic error, then close.
        if (result.isSuccess) {
            val userProfile = result.user
            if (userProfile != null) {
                // A null or empty code counts as missing.
                val hasWelsaLix = !userProfile.welsaLix.isNullOrEmpty()
                val hasRank = result.user.rank != null
                viewModel.hasFriendCode = hasRank
                if (hasWelsaLix && hasRank) {
                    // User already has friendship code and rank - onboarding complete
                    viewModel.completeOnboarding()
                } else if (hasWelsaLix) {
                    viewModel.step.value = PvpMatcherOnboardingViewModel.Step.RankSelector
                } else {
                    viewModel.step.value = PvpMatcherOnboardingViewModel.Step.AddWelsaLix
                }
            } else {
                // User does not have profile
                viewModel.events.dispatchEvent {
                    onSelected(StringIds.genericError.toStringDesc())
                    finish()
                }
            }
        } else {
            // Request was not successful - give up
            viewModel.events.dispatchEvent {
                onSelected(StringIds.genericError.toStringDesc())
                finish()
            }
        }
    }
}
