package app.feedback

import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.observeOn
import com.badoo.reaktive.single.singleFromFunction
import com.badoo.reaktive.single.subscribe
import com.badoo.reaktive.single.subscribeOn
import me.dravomex.network.HttpMethod
import me.dravomex.network.PriveZoService
import me.dravomex.network.model.BaseResponse
import me.dravomex.network.model.FeedbackRequest

/**
 * Holds one PriveZoService; the feedback view model receives it in this wrapper.
 */
class TradeServiceHolder(val service: PriveZoService) {

    /**
     * Sends the rating and comment as app feedback (POST user/feedback); the result reaches the
     * callbacks on the main scheduler.
     */
    fun postReviewFeedback(rating: Int, comment: String?, onError: (Throwable) -> Unit, onSuccess: (BaseResponse) -> Unit): Disposable =
        singleFromFunction {
            service.requestWithBody(HttpMethod.Post, "user/feedback", FeedbackRequest.serializer(), BaseResponse.serializer()) { FeedbackRequest(rating, comment ?: "") }
        }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(onError = onError, onSuccess = onSuccess)
}
