/*
 * Backs the elite raids tab with onboarding preferences and an event channel that sends tab events
 * to whoever listens for EliteRaidsTabEvents. The logger is passed up to BaseViewModel, and tag
 * gives a fixed name.
 */
package app.nav.elite

import app.logging.Logger2
import app.trade3.OnboardingPreferences
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import viewmodel.BaseViewModel

class EliteRaidsTabViewModel(val gateway: OnboardingPreferences,
                             logger: Logger2) : BaseViewModel(logger) {

    override val tag: String get() {
        return "EliteRaidsTabViewModel"
    }

    /**
     * Events are dispatched on the main looper.
     */
    val events = EventsDispatcher<EliteRaidsTabEvents>(createExecutorOnMainLooper())
    /**
     * Contract a listener implements to receive tab events sent through events.
     */
    interface EliteRaidsTabEvents {
        fun onTabEvent()
    }
}
