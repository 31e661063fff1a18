/*
 * Function object that, given a listener, calls its onCreateAccountRequested and nothing else.
 */
package me.dravomex.battle.matcher

object OnCreateAccountButtonClicked1 : (PvpMatcherOnboardingCreateAccountViewModel.Listener) -> Unit {
    override fun invoke(listener: PvpMatcherOnboardingCreateAccountViewModel.Listener) {
        listener.onCreateAccountRequested()
    }
}
