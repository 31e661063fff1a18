/*
 * Wraps one feedback send as a no-argument function, so the POST to user/feedback runs only when
 * invoked.
 */
package me.dravomex.feedback

import app.feedback.TradeServiceHolder as FeedbackRepository
import me.dravomex.network.HttpMethod
import me.dravomex.network.SendFeedbackQuery as SendFeedbackBody
import me.dravomex.network.model.BaseResponse
import me.dravomex.network.model.FeedbackRequest

class FeedbackSendAction(private val holder: FeedbackRepository, private val request: FeedbackRequest) : () -> BaseResponse {
    override fun invoke(): BaseResponse {
        // The body is encoded with FeedbackRequest's serializer and the reply decoded as
        // BaseResponse.
        return holder.service.request(
            HttpMethod.Post, "user/feedback",
            FeedbackRequest.serializer(),
            BaseResponse.serializer(),
            SendFeedbackBody(request)
        )
    }
}
