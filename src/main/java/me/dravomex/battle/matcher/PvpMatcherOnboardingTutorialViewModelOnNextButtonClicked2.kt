/*
 * Calls advanceToStep3 on the listener, which must be a TutorialEvents or the cast throws.
 */
package me.dravomex.battle.matcher

object PvpMatcherOnboardingTutorialViewModelOnNextButtonClicked2 : (Any?) -> Unit {
    override fun invoke(listener: Any?) {
        val events = listener as PvpMatcherOnboardingTutorialViewModel.TutorialEvents
        events.advanceToStep3()
    }
}
