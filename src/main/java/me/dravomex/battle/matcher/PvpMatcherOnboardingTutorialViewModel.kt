/*
 * Drives a three-step tutorial. The observable step starts at 1, and each onNextButtonClicked call
 * moves it forward, swaps the title and subtitle texts and dispatches one TutorialEvents callback
 * on the main looper. The fixed step texts and the button text are chosen once at construction
 * from isExistingUser. The per-step alphas are derived from step so the view highlights only the
 * current step.
 */
package me.dravomex.battle.matcher

import app.icons.StringIds
import app.logging.Logger2
import app.observable.MutableObservableData
import app.observable.ObservableData
import dev.icerock.moko.resources.desc.desc as toStringDesc
import viewmodel.BaseViewModel
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import app.observable.map
import dev.icerock.moko.resources.desc.ResourceStringDesc
import dev.icerock.moko.resources.desc.StringDesc

class PvpMatcherOnboardingTutorialViewModel(
    isExistingUser: Boolean,
    logger: Logger2,
) : BaseViewModel(logger) {

    override val tag: String = "PvpMatcherOnboardingTutorialViewModel"

    /**
     * Implemented by the view; each method is invoked through events after the matching step
     * change.
     */
    interface TutorialEvents {
        fun advanceToStep2()

        fun completeTutorial()

        fun advanceToStep3()
    }

    val events = EventsDispatcher<TutorialEvents>(createExecutorOnMainLooper())

    /**
     * Holds 1, 2 or 3; onNextButtonClicked ignores any other value, including null.
     */
    val step = MutableObservableData(1)

    val step1Text: ResourceStringDesc = if (isExistingUser) {
        StringIds.tutorialStep1ExistingUser.toStringDesc()
    } else {
        StringIds.tutorialStep1.toStringDesc()
    }

    val step2Text: ResourceStringDesc = if (isExistingUser) {
        StringIds.tutorialStep2ExistingUser.toStringDesc()
    } else {
        StringIds.tutorialStep2.toStringDesc()
    }

    val step3Text: ResourceStringDesc = StringIds.tutorialStep3.toStringDesc()

    val finishText: ResourceStringDesc = StringIds.tutorialFinish.toStringDesc()

    val nextButtonText: ResourceStringDesc = if (isExistingUser) {
        StringIds.tutorialNextExistingUser.toStringDesc()
    } else {
        StringIds.tutorialNext.toStringDesc()
    }

    /**
     * Unlike the step texts, the title and subtitle are mutable because onNextButtonClicked
     * replaces both on steps 1 and 2.
     */
    val titleText: MutableObservableData<StringDesc> = MutableObservableData(
        if (isExistingUser) StringIds.tutorialTitleExistingUser.toStringDesc() else StringIds.tutorialTitle.toStringDesc()
    )
    val subtitleText: MutableObservableData<StringDesc> = MutableObservableData(
        if (isExistingUser) StringIds.tutorialSubtitleExistingUser.toStringDesc() else StringIds.tutorialSubtitle.toStringDesc()
    )

    /**
     * The current step shows at full opacity and the others at half; for example, step 2 gives
     * alphas 0.5, 1 and 0.5.
     */
    val step1Alpha: ObservableData<Float> = step.map { if (it == 1) 1f else .5f }
    val step2Alpha: ObservableData<Float> = step.map { if (it == 2) 1f else .5f }
    val step3Alpha: ObservableData<Float> = step.map { if (it == 3) 1f else .5f }

    /**
     * Step 1 moves to step 2 and step 2 to step 3, each showing the next texts before its event;
     * step 3 completes the tutorial.
     */
    fun onNextButtonClicked() {
        when (step.value) {
            1 -> {
                titleText.value = step1Text
                subtitleText.value = step2Text
                step.value = step.value!! + 1
                events.dispatchEvent { advanceToStep2() }
            }
            2 -> {
                titleText.value = step3Text
                subtitleText.value = finishText
                step.value = step.value!! + 1
                events.dispatchEvent { advanceToStep3() }
            }
            // Step stays 3 here, so every further click dispatches completeTutorial again.
            3 -> events.dispatchEvent { completeTutorial() }
        }
    }
}
