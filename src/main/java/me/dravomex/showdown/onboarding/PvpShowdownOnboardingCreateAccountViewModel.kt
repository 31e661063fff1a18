package me.dravomex.showdown.onboarding

import auth.AuthManager
import viewmodel.BaseViewModel
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.mainScheduler
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import app.logging.Logger2
import app.observable.MutableObservableData
import app.observable.ObservableData
import app.observable.map
import com.badoo.reaktive.observable.subscribe

class PvpShowdownOnboardingCreateAccountViewModel(
    val authManager: AuthManager,
    logger: Logger2
) : BaseViewModel(logger) {
    override val tag = "PvpShowdownOnboardingCreateAccountViewModel"

    interface Events {
        fun onCancel()
        fun onAccountCreated()
    }

    val events = EventsDispatcher<Events>(createExecutorOnMainLooper())

    // Local state
    private val authState = MutableObservableData(authManager.isLoggedIn()) // if we are signed in or out

    // Observable fields
    val authStateLiveData: ObservableData<Boolean> = authState

    /** The sign-up content shows while signed out. */
    val contentVisible: ObservableData<Boolean> = authState.map { !it }

    /**
     * Auth changes are observed on the main scheduler. A sign-in dispatches onCancel, which moves
     * the host past the create-account step.
     */
    private val authDisposable = authManager.loggedInObservable.observeOn(mainScheduler).subscribe { authSignedIn ->
        authState.setValue(authSignedIn)

        if (authSignedIn) {
            events.dispatchEvent { onCancel() }
        }
    }

    /**
     * Disposed before super, so no later auth change dispatches events from a cleared view model.
     */
    override fun onCleared() {
        authDisposable.dispose()
        super.onCleared()
    }

    /**
     * Uses the same onCancel path as skipping.
     */
    fun onViewComputationsCompleted() {
        events.dispatchEvent { onCancel() }
    }

    fun onCreateAccountButtonClicked() {
        events.dispatchEvent { onAccountCreated() }
    }
}
