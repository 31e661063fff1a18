/*
 * A function object that asks the given onboarding events receiver to finish.
 */
package me.dravomex.zone.onboarding

import app.onboarding.ZoneOnboardingViewModel.ZoneOnboardingEvents

internal class OnNextButtonClicked : (ZoneOnboardingEvents) -> Unit {
    override fun invoke(invokeFinish: ZoneOnboardingEvents) {
        invokeFinish.finish()
    }

}
