/*
 * Tells the view the profile was saved; OnCompleteResponse dispatches it after a successful reply.
 */
package me.dravomex.battle.matcher

object ProfileEditedEvent : Function1<PvpMatcherOnboardingAddWelsaLixViewModel.ViewEvents, Unit> {

    override fun invoke(it: PvpMatcherOnboardingAddWelsaLixViewModel.ViewEvents) {
        it.onProfileSaved()
    }

}
