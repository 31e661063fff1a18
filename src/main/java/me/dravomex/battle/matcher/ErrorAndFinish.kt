/*
 * Shows the profile-edit-failed message, then finishes the screen; OnCompleteFailed dispatches
 * this event when the edit request errors.
 */
package me.dravomex.battle.matcher

import app.observable.StringResolver
import app.icons.StringIds

object ErrorAndFinish : Function1<PvpMatcherOnboardingAddWelsaLixViewModel.ViewEvents, Unit> {

    override fun invoke(it: PvpMatcherOnboardingAddWelsaLixViewModel.ViewEvents) {
        it.showMessage(StringResolver.resource(StringIds.profileEditFailed))
        it.finish()
    }

}
