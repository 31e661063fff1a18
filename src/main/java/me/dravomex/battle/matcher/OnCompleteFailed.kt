/*
 * Handles an error from the profile edit request: records the error, reports its category to
 * analytics, then dispatches ErrorAndFinish to the view.
 */
package me.dravomex.battle.matcher

import app.util.errorCategory

class OnCompleteFailed (
    private val viewModel: PvpMatcherOnboardingAddWelsaLixViewModel
) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        viewModel.firebaseCrashlytics.recordError(error)
        viewModel.analytics.reportEditProfileFailure(errorCategory(error))
        viewModel.events.dispatchEvent(ErrorAndFinish)
    }

}
