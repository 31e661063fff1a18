/*
 * Invokes finish on the listener, which must implement OnboardingEvents or the cast throws.
 */
package me.dravomex.battle.matcher

object PvpMatcherOnboardingViewModelOnNextScreenRequested3 : (Any?) -> Unit {
    override fun invoke(listener: Any?) {
        val events = listener as PvpMatcherOnboardingViewModel.OnboardingEvents
        events.finish()
    }
}
