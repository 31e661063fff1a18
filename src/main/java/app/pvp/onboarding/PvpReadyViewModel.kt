/*
 * View model for the ready step. Its only action turns a start-button click into an onCancel
 * event, delivered to the bound listener through a main-looper executor.
 */
package app.pvp.onboarding

import app.logging.Logger2
import viewmodel.BaseViewModel
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper

class PvpReadyViewModel(logger: Logger2) : BaseViewModel(logger) {

    override val tag: String = "PvpShowdownOnboardingReadyViewModel"

    val events = EventsDispatcher<ReadyViewModelListener>(createExecutorOnMainLooper())

    fun onStartButtonClicked() {
        events.dispatchEvent { onCancel() }
    }

    interface ReadyViewModelListener {
        fun onCancel()
    }
}
