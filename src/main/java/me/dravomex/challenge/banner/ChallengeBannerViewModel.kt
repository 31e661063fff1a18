/*
 * Turns the challenge poller's status stream into observable fields for a challenge banner.
 * Subscribing to responseState calls a poll when the challenge feature flag is on. Each emission
 * that carries a value is moved to the main scheduler and copied into the name, progress, colour,
 * reward and collapsibility fields before the stream is exposed as LiveData. The expanded and
 * collapsed display flags each combine the feature flag, the loaded marker and expansionState, so
 * at most one of them is true at a time. Banner clicks are forwarded as ViewEvents to whatever
 * view is bound to events.
 */
package me.dravomex.challenge.banner

import androidx.lifecycle.MutableLiveData
import recognition.toStateLiveData
import app.challenge.ChallengeStatusPoller
import config.OnboardingConfig
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import app.observable.map
import app.observable.mediatorOf
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.mainScheduler
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import app.logging.Logger2
import me.dravomex.extensions.format
import me.dravomex.network.model.ChallengeStatusResponse
import app.observable.MutableObservableData
import alert.support.CountryProvider
import app.icons.StringIds
import app.resource.Resource
import auth.AuthManager
import dev.icerock.moko.resources.desc.StringDesc
import viewmodel.BaseViewModel
import dev.icerock.moko.resources.desc.StringDesc as TextDesc

class ChallengeBannerViewModel(
    private val bannerController: ChallengeStatusPoller,
    private val featureFlags: OnboardingConfig,
    authManager: AuthManager,
    private val timeFormatter: CountryProvider,
    logger: Logger2
) : BaseViewModel(logger) {
    override val tag = "ChallengeBannerViewModel"

    interface ViewEvents {
        fun onBannerClick()
    }

    enum class State {
        Expanded,
        Collapsed
    }

    /**
     * Dispatches view events through an executor on the main looper, so listener calls run on the
     * UI thread.
     */
    val events = EventsDispatcher<ViewEvents>(createExecutorOnMainLooper())

    /**
     * Starts false and turns true only when a response with a value arrives; nothing in this class
     * resets it, so the banner stays shown after later non-value emissions.
     */
    private val isLoaded = MutableObservableData(false)
    val expansionState = MutableObservableData(State.Expanded)

    val displayExpandedChallenge = mediatorOf(isLoaded, expansionState) { b, state ->
        featureFlags.isChallengeEnabled() && b && state == State.Expanded
    }
    val displayCollapsedChallenge = mediatorOf(isLoaded, expansionState) { b, state ->
        featureFlags.isChallengeEnabled() && b && state == State.Collapsed
    }

    val challengeName = MutableObservableData<String?>(null)
    val challengeDescription = MutableObservableData<String?>(null)
    val currentProgress = MutableObservableData<Int?>(null)
    val targetProgress = MutableObservableData<Int?>(null)
    /**
     * Stays null until both numbers are known; for current 3 and target 10, each number goes
     * through timeFormatter.getCountryName and both results fill the challengeProgress string.
     */
    val currentProgressText = mediatorOf(currentProgress, targetProgress) { cur, tar ->
        if (cur != null && tar != null) {
            format(
                StringIds.challengeProgress,
                timeFormatter.getCountryName(cur),
                timeFormatter.getCountryName(tar)
            )
        } else null
    }
    val canClaim = MutableObservableData(false)
    val progressColor = MutableObservableData("#F5BE00")
    val rewardLabel = MutableObservableData<TextDesc?>(null)
    val isCollapsible = MutableObservableData(false)
    /**
     * Shows the chevron exactly when the banner cannot collapse.
     */
    val chevronIconVisible = isCollapsible.map {
        !it
    }

    /**
     * doOnBeforeSubscribe runs once per subscription, so every new subscriber calls
     * pollChallengeState(false) while the flag is on; with the flag off the state stream is still
     * observed but no poll is started.
     */
    val responseState = bannerController.state.doOnBeforeSubscribe {
        if (featureFlags.isChallengeEnabled()) {
            bannerController.pollChallengeState(false)
        }
    }.observeOn(mainScheduler).doOnBeforeNext { resource: Resource<ChallengeStatusResponse> ->
        if (resource is Resource.ResourceWithValue) {
            isLoaded.value = true
            val response = resource.value
            isLoaded.value = true

            challengeName.value = response.challengeName
            challengeDescription.value = response.bannerTitle
            currentProgress.value = response.totalClaimCount
            targetProgress.value = response.nextClaimTarget
            canClaim.value = !response.isEnded
            (progressColor.liveData as MutableLiveData<String>).value =
                if (response.isCompleted) "#2BA817" else "#F5BE00"
            // The banner can collapse only while the reward is unclaimed and the challenge has not
            // ended; isClaimed false with isEnded false gives true, which also hides the chevron.
            isCollapsible.value = !response.isClaimed && !response.isEnded
            (rewardLabel.liveData as MutableLiveData<StringDesc?>).value =
                format(StringIds.challengeReward, response.claimCoinAmount)
        }
    }.toStateLiveData()

    /**
     * Asks the bound view to run onBannerClick on the main looper.
     */
    fun onBannerClicked() {
        events.dispatchEvent { onBannerClick() }
    }
}
