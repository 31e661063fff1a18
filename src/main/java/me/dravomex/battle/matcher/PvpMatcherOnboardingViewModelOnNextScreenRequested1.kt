/*
 * Error callback that, for any Throwable, shows the generic error message and then finishes the
 * onboarding, both within one dispatch.
 */
package me.dravomex.battle.matcher

import app.icons.StringIds
import dev.icerock.moko.resources.desc.desc as toStringDesc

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
