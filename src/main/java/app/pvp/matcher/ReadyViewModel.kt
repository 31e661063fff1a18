/*
 * View model whose start-button handler emits a single onContinue event to whatever listener is
 * bound.
 */
package app.pvp.matcher

import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import app.logging.Logger2 as Logger
import viewmodel.BaseViewModel

class ReadyViewModel(
    logger: Logger
) : BaseViewModel(logger) {
    override val tag: String = "PvpMatcherOnboardingReadyViewModel"

    interface ReadyViewModelListener {
        fun onContinue()
    }

    /**
     * Events run through an executor on the main looper, so listeners are called on the main
     * thread.
     */
    val events = EventsDispatcher<ReadyViewModelListener>(createExecutorOnMainLooper())

    fun onStartButtonClicked() {
        events.dispatchEvent { onContinue() }
    }
}
