/*
 * Shows the profile-edit-failed message and finishes the screen; OnCompleteResponse dispatches it
 * when the server's reply is not a success.
 */
package me.dravomex.battle.matcher

import app.observable.StringResolver
import app.icons.StringIds

object ServerErrorAndFinish : Function1<PvpMatcherOnboardingAddWelsaLixViewModel.ViewEvents, Unit> {

    override fun invoke(it: PvpMatcherOnboardingAddWelsaLixViewModel.ViewEvents) {
        it.showMessage(StringResolver.resource(StringIds.profileEditFailed))
        it.finish()
    }

}
