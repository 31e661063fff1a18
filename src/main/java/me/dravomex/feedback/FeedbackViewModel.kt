/*
 * Holds the feedback form state and sends it. messageText and isSending feed sendButtonEnabled,
 * and a click starts a background request whose outcome reaches the FeedbackEvents listener
 * through a main-looper dispatcher. isSending stays true from the click until the request ends,
 * which keeps the button disabled meanwhile.
 */
package me.dravomex.feedback

import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import app.feedback.TradeServiceHolder as FeedbackRepository
import app.logging.Logger2
import app.observable.MutableObservableData
import app.observable.mediatorOf
import ui.text.e_2
import app.logging2.ErrorReporter
import app.disposables.b_2
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.doOnAfterFinally
import com.badoo.reaktive.single.observeOn
import com.badoo.reaktive.single.singleFromFunction
import com.badoo.reaktive.single.subscribe
import me.dravomex.extensions.singleSubscribeComputation
import me.dravomex.network.model.FeedbackRequest
import viewmodel.BaseViewModel
import app.observable.MutableObservableData as f_2

class FeedbackViewModel(
    val userName: String?, val repository: FeedbackRepository, val firebaseCrashlytics: ErrorReporter,
    logger: Logger2
) : BaseViewModel(logger) {
    interface FeedbackEvents {
        fun showMessage(message: e_2)

        fun finish()
    }

    override val tag = "FeedbackViewModel"

    /**
     * Marker recorded with the error reporter after each successful send.
     */
    object TrainerFeedbackSent : Throwable()

    val events = EventsDispatcher<FeedbackEvents>(createExecutorOnMainLooper())

    @JvmField
    val messageText = MutableObservableData<String?>(null)

    val isSending = f_2(false)

    /**
     * True only for non-blank text while not sending: null or "  " gives false, while "Hi" with
     * isSending false gives true.
     */
    @JvmField
    val sendButtonEnabled = mediatorOf(messageText, isSending) { text, sending ->
        !text.isNullOrBlank() && !sending!!
    }

    /**
     * Holds what subscribe returned for the current request, so the next click can dispose it.
     */
    var snackbarHelper: b_2? = null

    /**
     * Sends only while the button is enabled and the message is not blank; the user name, when
     * known, goes on its own line after the message.
     */
    fun onSendButtonClicked() {
        logger.error(tag, "Sending feedback")
        if (sendButtonEnabled.value != true) {
            logger.error(tag, "Send button is clicked when button is not enabled")
            return
        }
        if (messageText.value.isNullOrBlank()) {
            logger.error(tag, "Send button is clicked when feedback is blank")
            return
        }
        isSending.value = true
        // A request still pending from an earlier click is disposed before a new one starts.
        snackbarHelper?.dispose()
        var message = messageText.value ?: return
        if (userName != null) {
            // With userName "ash" and text "Hi", the sent message is "Hi\nSimulation ID: ash".
            message = message + "\nSimulation ID: " + userName
        }
        // The request runs through singleSubscribeComputation and results return on mainScheduler.
        // The finally step runs after either outcome to clear isSending.
        snackbarHelper = singleFromFunction(FeedbackSendAction(repository, FeedbackRequest(0, message)))
            .singleSubscribeComputation()
            .observeOn(mainScheduler)
            .doOnAfterFinally(SendButtonClickedFinally(this))
            .subscribe(onError = SendButtonClickedError(this), onSuccess = SendButtonClickedSuccess(this))
    }
}
