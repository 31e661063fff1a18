/*
 * Tracks login state for the create-account onboarding step and tells its Listener, through a
 * main-looper EventsDispatcher, when an account is ready. This happens once at construction if the
 * user is already logged in, and again on each true value from the auth stream.
 */
package me.dravomex.battle.matcher

import auth.AuthManager
import viewmodel.BaseViewModel
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.mainScheduler
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper as mainThreadExecutor
import app.observable.map
import app.observable.MutableObservableData
import app.observable.ObservableData
import app.logging.Logger2
import com.badoo.reaktive.observable.subscribe as subscribeObservable

class PvpMatcherOnboardingCreateAccountViewModel(
    authManager: AuthManager,
    logger: Logger2
) : BaseViewModel(logger) {

    interface Listener {
        fun onCreateAccountRequested()
        fun onAccountReady()
    }

    override val tag: String get() = "PvpMatcherOnboardingCreateAccountViewModel"

    val eventsDispatcher = EventsDispatcher<Listener>(mainThreadExecutor())
    /**
     * Seeded from the current state so observers have a value before the stream first emits.
     */
    val loggedIn = MutableObservableData(authManager.isLoggedIn())
    /**
     * Inverse of loggedIn, so the create-account content shows only while the user is logged out.
     */
    val displayContent: ObservableData<Boolean> = loggedIn.map { !it }

    /**
     * Subscribed during construction, before init runs; a repeated true emission dispatches
     * onAccountReady again.
     */
    val authDisposable = authManager.loggedInObservable
        .observeOn(mainScheduler)
        .subscribeObservable {
            loggedIn.setValue(it)
            if (it) {
                eventsDispatcher.dispatchEvent { onAccountReady() }
            }
        }

    init {
        if (authManager.isLoggedIn()) {
            eventsDispatcher.dispatchEvent { onAccountReady() }
        }
    }

    /**
     * Disposed here so the auth stream stops updating this model once it is cleared.
     */
    override fun onCleared() {
        authDisposable.dispose()
        super.onCleared()
    }
}
