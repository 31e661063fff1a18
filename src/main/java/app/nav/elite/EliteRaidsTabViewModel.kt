package app.nav.elite

import app.logging.Logger2
import app.trade3.OnboardingPreferences
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import threading.Dispatchers
import viewmodel.BaseViewModel

class EliteRaidsTabViewModel(private val gateway: OnboardingPreferences,
                             logger: Logger2) : BaseViewModel(logger) {

    /**
     * Fixed name returned to BaseViewModel.
     */
    override fun getViewModelName(): String {
        return "EliteRaidsTabViewModel"
    }

    /**
     * Events are dispatched on the executor from Dispatchers.executor().
     */
    val events = EventsDispatcher<EliteRaidsTabEvents>(Dispatchers.executor())
    interface EliteRaidsTabEvents {
        fun handleEvent()
    }
}
