/*
 * Run on the listener, it shows the sent message, records the TrainerFeedbackSent marker with the
 * error reporter, then finishes the screen.
 */
package me.dravomex.feedback

import app.observable.StringResolver
import app.icons.StringIds

class SendSuccessNotice(private val viewModel: FeedbackViewModel) : (FeedbackViewModel.FeedbackEvents) -> Unit {
    override fun invoke(events: FeedbackViewModel.FeedbackEvents) {
        events.showMessage(StringResolver.resource(StringIds.feedbackSent))
        viewModel.firebaseCrashlytics.recordError(FeedbackViewModel.TrainerFeedbackSent)
        events.finish()
    }
}
