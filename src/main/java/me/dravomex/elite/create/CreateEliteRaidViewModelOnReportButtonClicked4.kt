/*
 * Handles a failed gym creation. It records the throwable with the model's error reporter, sends
 * its error category to analytics, then shows the generic gym-create-failed message.
 */
package me.dravomex.elite.create

import app.observable.StringResolver
import app.icons.StringIds
import app.util.errorCategory

class CreateEliteRaidViewModelOnReportButtonClicked4(
    private val model: CreateEliteRaidViewModel
) : Function1<Throwable, kotlin.Unit> {
    override fun invoke(it: Throwable) {
        model.crashlytics.recordError(it)
        model.analytics.sendGymCreateFailed(errorCategory(it))
        model.events.dispatchEvent { showMessage(StringResolver.resource(StringIds.gymCreateFailed)) }
    }
}
