/*
 * Tracks which onboarding screen is visible as a single step value. It starts at account creation
 * when createAccountFirst is set, and at the tutorial otherwise. Three Boolean flags derived from
 * that value tell the view which screen to show, and exactly one of them is true at a time.
 */
package me.dravomex.showdown.onboarding

import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import app.observable.distinct
import app.observable.map
import app.logging.Logger2
import app.observable.MutableObservableData
import app.observable.ObservableData
import pvp.showdown.PvpShowdownSettings
import viewmodel.BaseViewModel

class PvpShowdownOnboardingViewModel (val createAccountFirst: Boolean, val navigator: PvpShowdownSettings, loggerFactory: Logger2) : BaseViewModel(loggerFactory) {
    override val tag = "PvpShowdownOnboardingViewModel"

    interface OnboardingEvents {
        fun finish()
    }

    val events = EventsDispatcher<OnboardingEvents>(createExecutorOnMainLooper())

    enum class Step {
        Tutorial,
        CreateAccount,
        ReadyToGo
    }

    val step = MutableObservableData(
        if(createAccountFirst)
            Step.CreateAccount
        else
            Step.Tutorial
    )

    /**
     * Each flag goes through distinct, so a step change that leaves this comparison's result the
     * same need not reach its observers again.
     */
    val showTutorial: ObservableData<Boolean> = step.map {
        it == Step.Tutorial
    }.distinct()
    val showCreateAccount: ObservableData<Boolean> = step.map {
        it == Step.CreateAccount
    }.distinct()
    val showReady: ObservableData<Boolean> = step.map {
        it == Step.ReadyToGo
    }.distinct()

    /**
     * Neither this method nor completeOnboarding changes step. Both only ask the view to finish,
     * and that call runs on the main looper.
     */
    fun onNextScreenRequested() {
        events.dispatchEvent { finish() }
    }

    fun completeOnboarding() {
        events.dispatchEvent { finish() }
    }
}
