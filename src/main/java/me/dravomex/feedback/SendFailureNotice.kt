/*
 * A stateless event that shows the send-failed string resource; one shared object serves each
 * failure.
 */
package me.dravomex.feedback

import app.observable.StringResolver
import app.icons.StringIds

object SendFailureNotice : (FeedbackViewModel.FeedbackEvents) -> Unit {
    override fun invoke(events: FeedbackViewModel.FeedbackEvents) {
        events.showMessage(StringResolver.resource(StringIds.feedbackSendFailed))
    }
}
