/*
 * On a failed send, dispatches the shared failure notice to the listener.
 */
package me.dravomex.feedback

class SendButtonClickedError(private val viewModel: FeedbackViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.events.dispatchEvent(SendFailureNotice)
    }
}
