/*
 * Holds the state shared by the location settings host: which child screen to show, starting on
 * USER_LOCATION, and a main-looper events dispatcher for toasts. The host fragment reads the
 * constructor dependencies directly when it saves a picked location.
 */
package me.dravomex.settings.location

import app.navigation.SettingsAnalytics
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import app.logging2.ErrorReporter
import me.dravomex.profile.ProfileManager
import app.observable.MutableObservableData
import app.viewmodel.ScopedViewModel
import ui.text.StringDesc

class LocationSettingsViewModel(
        val profileManager: ProfileManager,
        val firebaseCrashlytics: ErrorReporter,
        val analytics: SettingsAnalytics
) : ScopedViewModel() {
    val events = EventsDispatcher<ViewEvents>(createExecutorOnMainLooper())
    val state = MutableObservableData(State.USER_LOCATION)

    interface ViewEvents {
        fun showToast(message: StringDesc)
    }

    enum class State {
        USER_LOCATION, LOCATION_GETTER
    }
}
