/*
 * Tracks which onboarding screen is shown through a single Step value and exposes one boolean per
 * screen, so exactly one display flag is true at a time. Existing users start at CreateAccount and
 * new users at Tutorial. completeOnboarding ends the flow. Existing users only receive a finish
 * event. New users get an analytics event, the prefs flag for the current flow set, and a move to
 * ReadyToGo. Events go through a dispatcher that runs on the main looper.
 */
package me.dravomex.battle.matcher

import app.logging.Logger2
import app.matcher.OnboardingPrefs
import app.observable.MutableObservableData
import app.observable.ObservableData
import viewmodel.BaseViewModel
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import app.observable.distinct
import app.observable.map
import me.dravomex.alert.onboarding.OnboardingAnalytics
import me.dravomex.profile.ProfileManager
import dev.icerock.moko.resources.desc.StringDesc

class PvpMatcherOnboardingViewModel(
    val isExistingUser: Boolean,
    val createBattleFlow: Boolean,
    val profileManager: ProfileManager,
    val settings: OnboardingPrefs,
    val analytics: OnboardingAnalytics,
    logger: Logger2,
) : BaseViewModel(logger) {

    override val tag: String = "PvpMatcherOnboardingViewModel"

    enum class Step {
        Tutorial,
        CreateAccount,
        AddWelsaLix,
        RankSelector,
        ReadyToGo,
        Progress
    }

    interface OnboardingEvents {
        fun onSelected(message: StringDesc)

        fun finish()
    }

    val events = EventsDispatcher<OnboardingEvents>(createExecutorOnMainLooper())

    var hasFriendCode: Boolean = false

    val step = MutableObservableData(if (isExistingUser) Step.CreateAccount else Step.Tutorial)

    /**
     * distinct drops repeated values, so moving between two other steps does not re-emit false to
     * this screen's observers.
     */
    val displayTutorialScreen: ObservableData<Boolean> = step.map { it == Step.Tutorial }.distinct()
    val displayCreateAccountScreen: ObservableData<Boolean> = step.map { it == Step.CreateAccount }.distinct()
    val displayAddWelsaLixScreen: ObservableData<Boolean> = step.map { it == Step.AddWelsaLix }.distinct()
    val displayRankSelectorScreen: ObservableData<Boolean> = step.map { it == Step.RankSelector }.distinct()
    val displayReadyToGoScreen: ObservableData<Boolean> = step.map { it == Step.ReadyToGo }.distinct()
    val displayProgressBar: ObservableData<Boolean> = step.map { it == Step.Progress }.distinct()

    fun completeOnboarding() {
        if (isExistingUser) {
            // Existing user - inform view to just close the page
            events.dispatchEvent { finish() }
        } else {
            // New user - flow is complete
            val result = if (createBattleFlow) OnboardingAnalytics.Result.CreateBattle else OnboardingAnalytics.Result.ListBattles
            val feature = OnboardingAnalytics.Feature.PvpMatcher
            // The result parameter reports which flow finished: CreateBattle when createBattleFlow
            // is true, ListBattles otherwise.
            analytics.analytics.logEventWithParams(
                "pt_onboarding_completed",
                "feature" to feature.value,
                "result" to result.value,
            )
            // Only the current flow's flag is set. Finishing the explore flow leaves
            // isPvpMatcherCreateOnboardingCompleted untouched.
            if (createBattleFlow) {
                settings.isPvpMatcherCreateOnboardingCompleted = true
            } else {
                settings.isPvpMatcherExploreOnboardingCompleted = true
            }
            // Only the new-user branch moves the step; an existing user stays on the current
            // screen until the view handles finish.
            step.value = Step.ReadyToGo
        }
    }
}
