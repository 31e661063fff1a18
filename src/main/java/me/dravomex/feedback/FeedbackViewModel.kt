package me.dravomex.feedback

import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import dev.icerock.moko.mvvm.livedata.MediatorLiveData
import feedback.FeedbackRepository
import h3.p0_2
import app.logging.Logger2
import app.observable.f_2
import ui.text.e_2
import app.logging2.ErrorReporter
import app.disposables.b_2
import viewmodel.BaseViewModel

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
     * A singleton marker, recorded on successful sends rather than on failures.
     */
    object TrainerFeedbackSent : Throwable()

    val events = EventsDispatcher<FeedbackEvents>(createExecutorOnMainLooper())

    val messageText = f_2<String?>(null)

    val isSending = f_2(false)

    /**
     * The button is enabled only for non-blank text while nothing is sending; each source reads
     * the other's current value.
     */
    val sendButtonEnabled = MediatorLiveData(false).apply {
        addSource(messageText) {
            f(!it.isNullOrBlank() && !isSending.b())
        }
        addSource(isSending) {
            f(!messageText.b().isNullOrBlank() && !it)
        }
    }

    var snackbarHelper: b_2? = null

    fun onSendButtonClicked() {
        // A null message does nothing; blank text is not rejected here.
        messageText.b()?.let {
            isSending.f(true)
        }
    }
}
