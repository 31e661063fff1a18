package me.dravomex.feedback

import app.observable.g_2
import app.icons.StringIds

/**
 * Stateless, so one shared object serves every failure.
 */
object SendFailureNotice : (FeedbackViewModel.FeedbackEvents) -> Unit {
    override fun invoke(events: FeedbackViewModel.FeedbackEvents) {
        events.showMessage(g_2.i(StringIds.feedbackSendFailed))
    }
}
