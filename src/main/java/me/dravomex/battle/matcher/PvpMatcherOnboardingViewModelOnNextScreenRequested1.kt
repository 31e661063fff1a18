package me.dravomex.battle.matcher

import app.icons.StringIds
import app.observable.toStringDesc

/**
 * Failure handler for the profile request. Whatever the Throwable, it shows the generic error and
 * then closes.
 */
class PvpMatcherOnboardingViewModelOnNextScreenRequested1(
    private val viewModel: PvpMatcherOnboardingViewModel,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.events.dispatchEvent {
            onSelected(StringIds.genericError.toStringDesc())
            finish()
        }
    }
}
