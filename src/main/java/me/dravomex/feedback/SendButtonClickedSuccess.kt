/*
 * Logs the success through the view model's logger, then dispatches a success notice that carries
 * the view model.
 */
package me.dravomex.feedback

import me.dravomex.network.model.BaseResponse

class SendButtonClickedSuccess(private val viewModel: FeedbackViewModel) : (BaseResponse) -> Unit {
    override fun invoke(response: BaseResponse) {
        viewModel.logger.error(viewModel.tag, "Feedback sent")
        viewModel.events.dispatchEvent(SendSuccessNotice(viewModel))
    }
}
