/*
 * Drives a four-step tutorial from one step counter that starts at 1. Four alpha values derived
 * from the counter show the current step at full opacity and dim the others to half. Each press of
 * the next button first sends an event to the view on the main looper, then advances the counter,
 * which stops at 4.
 */
package me.dravomex.showdown.onboarding

import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import app.observable.map
import app.logging.Logger2
import app.observable.MutableObservableData
import app.observable.ObservableData
import app.observable.StringResolver
import app.icons.StringIds
import text.StringDesc
import viewmodel.BaseViewModel

class PvpShowdownOnboardingTutorialViewModel(logger: Logger2): BaseViewModel(logger) {
    override val tag = "PvpShowdownOnboardingTutorialViewModel"

    interface TutorialEvents {
        fun showStep(step: Int)

        fun onCancel()
    }

    val events = EventsDispatcher<TutorialEvents>(createExecutorOnMainLooper())

    val step = MutableObservableData<Int>(1)
    val step1Text : MutableObservableData<StringDesc> = MutableObservableData(StringResolver.resource(StringIds.pvpShowdownTutorialStep1))
    val step2Text : MutableObservableData<StringDesc> = MutableObservableData(StringResolver.resource(StringIds.pvpShowdownTutorialStep2))
    val step3Text : MutableObservableData<StringDesc> = MutableObservableData(StringResolver.resource(StringIds.pvpShowdownTutorialStep3))

    /**
     * Recomputed whenever step changes. For example, step 2 gives 0.5 here and 1 for step2Alpha.
     */
    val step1Alpha: ObservableData<Float> = step.map {
        if(it == 1)
            1f
        else
            0.5f
    }

    val step2Alpha: ObservableData<Float> = step.map {
        if(it == 2)
            1f
        else
            0.5f
    }

    val step3Alpha: ObservableData<Float> = step.map {
        if(it == 3)
            1f
        else
            0.5f
    }

    /**
     * Step 4 has a highlight here but no text field.
     */
    val step4Alpha: ObservableData<Float> = step.map {
        if(it == 4)
            1f
        else
            0.5f
    }

    fun onNextButtonClicked() {
        // Shows the next step's video (showStep takes the 0-based index) and moves the step on; from step 4
        // the tutorial ends through onCancel.
        when (step.value) {
            // Pressing at step 3 sends showStep(3), and the counter then moves to 4.
            1 -> events.dispatchEvent { showStep(1) }
            2 -> events.dispatchEvent { showStep(2) }
            3 -> events.dispatchEvent { showStep(3) }
            else -> events.dispatchEvent { onCancel() }
        }
        // This runs after the dispatch, so the event uses the step from before the press. At 4 the
        // counter stays put, so every later press sends onCancel again. A null value goes to
        // onCancel and is left unchanged.
        step.value?.let { if (it < 4) step.value = it + 1 }
    }
}
