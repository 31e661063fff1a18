/*
 * Clears the sending flag once the send ends, whether it succeeded or failed.
 */
package me.dravomex.feedback

class SendButtonClickedFinally(private val viewModel: FeedbackViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.isSending.value = false
    }
}
