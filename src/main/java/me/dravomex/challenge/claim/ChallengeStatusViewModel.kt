/*
 * Shows a challenge's status on screen. Subscribing to observableResponse forces a refresh of the
 * poller's state stream. Each state goes to the base class, and each loaded response is mapped by
 * onDataLoaded onto LiveData fields: code, status text, countdown, progress, claim button, targets
 * and share state. Two mediators derive the progress text and the claim button text from pairs of
 * those fields. One-off UI actions go through the events dispatcher to a ViewEvents listener on
 * the main looper. The countdown subscription is kept in timerDisposable, replaced on each load
 * and disposed in onCleared.
 */
package me.dravomex.challenge.claim

import auth.AuthManager
import app.challenge.ChallengeStatusPoller
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.mainScheduler
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.observable.subscribe
import config.OnboardingConfig
import app.logging2.ErrorReporter
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import app.observable.MutableObservableData
import dev.icerock.moko.mvvm.livedata.mediatorOf
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import recognition.toStateLiveData
import app.logging.Logger2
import me.dravomex.challenge.ChallengeAnalytics
import me.dravomex.extensions.format
import me.dravomex.extensions.ifNotNull
import me.dravomex.network.model.ChallengeStatusResponse
import me.dravomex.utils.countDownTimer
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import app.icons.StringIds
import app.raid3.BrideNorUtilsKt.getValueOrNull
import app.ui.style.challengeTitle
import alert.support.CountryProvider
import alert.support.DateFormatting
import alert.support.DialogDefinition
import app.challenge2.ChallengeTargetBinder

class ChallengeStatusViewModel(
    val challengeManager: ChallengeStatusPoller,
    val analytics: ChallengeAnalytics,
    val textFormatter: CountryProvider,
    val clock: DateFormatting,
    val crashlytics: ErrorReporter,
    onboardingConfig: OnboardingConfig,
    authManager: AuthManager,
    logger: Logger2
) : BaseStatefulDataViewModel<ChallengeStatusResponse>(authManager, logger) {

    override val tag: String = "ChallengeClaimViewModel"

    /**
     * Holds the running countdown subscription, so that a reload or onCleared can dispose it
     * before another one starts.
     */
    var timerDisposable: Disposable? = null

    val events: EventsDispatcher<ViewEvents> = EventsDispatcher(createExecutorOnMainLooper())
    val challengeCode = MutableLiveData<String?>(null)
    val statusText = MutableLiveData<StringDesc?>(null)
    val timerText = MutableLiveData<StringDesc?>(null)
    val timerVisible = MutableLiveData(true)

    /**
     * Read from remote config once, when the model is built, so later config changes do not reach
     * this field.
     */
    val defaultCode =
        MutableLiveData(onboardingConfig.remoteConfig.getString("default_challenge_code"))
    val errorMessage = MutableObservableData<StringDesc?>(null).apply { ifNotNull() }
    val claimButtonVisible = MutableLiveData(false)
    /**
     * Starts as true and is changed only by the claim handlers that take this model.
     */
    val claimLoading = MutableLiveData(true)

    val currentProgress = MutableLiveData<Int?>(null)
    val targetProgress = MutableLiveData<Int?>(null)
    /**
     * Recomputes whenever either count changes and stays null until both are set. Each count
     * passes through textFormatter.getCountryName before formatting; for example, 3 and 5 give
     * format(challengeProgress, getCountryName(3), getCountryName(5)).
     */
    val currentProgressText = mediatorOf(
        currentProgress,
        targetProgress
    ) { current: Int?, next: Int? ->
        if (current == null || next == null) {
            return@mediatorOf null
        }

        format(
            StringIds.challengeProgress,
            textFormatter.getCountryName(current),
            textFormatter.getCountryName(next)
        )
    }

    val progressColor = MutableLiveData<String>("#F5BE00")

    val targetItems = MutableLiveData<List<ChallengeTargetBinder>?>(null)

    val shareEnabled = MutableLiveData<Boolean>(true)

    val subtitle = MutableLiveData<StringDesc?>(null)

    val rewardLabel = MutableLiveData<StringDesc?>(null)
    /**
     * Yields the label only while the button is visible, so a claimed or ended challenge shows no
     * button text even though rewardLabel is still filled.
     */
    val claimButtonText = mediatorOf(rewardLabel, claimButtonVisible) { text, visible ->
        if (text != null && visible) {
            text
        } else {
            null
        }
    }

    // Reloads the status on subscription and forwards every state to the base class
    val observableResponse =
        challengeManager.state
            .doOnBeforeSubscribe { refresh() }
            .observeOn(mainScheduler)
            .doOnBeforeNext(::onStatefulDataChanged)
            .toStateLiveData()

    override fun onAuthStateChanged() {
        refresh()
    }

    /**
     * Tells the base class this status can load without sign-in, while auth changes still trigger
     * a refresh.
     */
    override fun isAuthRequired(): Boolean = false

    override fun isEmptyResponse(data: ChallengeStatusResponse): Boolean = data == null

    /**
     * Maps one status response onto the UI fields, overwriting the values left by the previous
     * response.
     */
    override fun onDataLoaded(data: ChallengeStatusResponse) {
        challengeCode.value = data.challengeName

        // The end date is given in seconds, the clock in milliseconds
        val clockTimeMillis = clock.getCurrentTime()
        // Example: with endDateTs 100 the limit is 100000 ms, so a clock of 99999 shows the timer
        // and 100000 hides it.
        val shouldShowTimer = clockTimeMillis < data.endDateTs * 1000
        timerVisible.value = shouldShowTimer

        // Disposing first keeps two countdowns from writing timerText at once. When the timer is
        // hidden, timerText keeps its last text but is not shown.
        timerDisposable?.dispose()
        if (timerVisible.value == true) {
            // The clock is read again here rather than reusing clockTimeMillis. Ticks are moved to
            // the main scheduler because they set LiveData.
            timerDisposable =
                countDownTimer(clock.getCurrentTime(), data.endDateTs * 1000).observeOn(mainScheduler)
                    .subscribe(onNext = { timer ->
                        timerText.value = format(StringIds.challengeTimeRemaining, timer)
                    })
        }

        // The button is offered only for a challenge that is neither claimed nor ended.
        val isClaimButtonVisible = !data.isClaimed && !data.isEnded
        claimButtonVisible.value = isClaimButtonVisible

        currentProgress.value = data.totalClaimCount
        targetProgress.value = data.nextClaimTarget

        // Ended is checked before claimed, so a claimed challenge that has ended shows the ended
        // status.
        val statusText = when {
            data.isEnded ->
                format(StringIds.challengeEndedStatus, StringIds.challengeTitle().desc())
            data.isClaimed ->
                StringIds.challengeClaimedStatus.desc()
            else ->
                format(StringIds.challengeActiveStatus, data.claimCoinAmount, StringIds.challengeTitle().desc())
        }
        this.statusText.value = statusText

        // Uses the same priority as the status text: ended, then claimed, then active.
        val subtitle = when {
            data.isEnded -> StringIds.challengeEndedSubtitle
            data.isClaimed -> StringIds.challengeClaimedSubtitle
            else -> StringIds.challengeActiveSubtitle
        }.let { it.desc() }
        this.subtitle.value = subtitle

        // Built on every load whatever the state; claimButtonText decides whether it is shown.
        val buttonText = format(StringIds.claimRewardButton, data.claimCoinAmount)
        this.rewardLabel.value = buttonText

        // Depends only on isCompleted, not on the ended or claimed flags.
        val color = if (data.isCompleted) "#2BA817" else "#F5BE00"
        this.progressColor.value = color

        // A new binder is made for every target on each load, so no binder is reused across
        // responses.
        val targetItems = data.targets.map { ChallengeTargetBinder().apply { bind(it) } }
        this.targetItems.value = targetItems

        // Sharing stays enabled until the challenge ends.
        this.shareEnabled.value = !data.isEnded
    }

    override fun onRetry() {
        refresh()
    }

    override fun onCleared() {
        // Stops the countdown before the base class clears, so no tick writes to a cleared model.
        timerDisposable?.dispose()
        super.onCleared()
    }

    /**
     * Asks the poller for a forced poll. The result arrives later through challengeManager.state,
     * not as a return value.
     */
    fun refresh() {
        challengeManager.pollChallengeState(force = true)
    }

    fun onShareActionClicked() {
        // The listener work is in OnShareActionClicked1, which reads the latest response from this
        // model.
        events.dispatchEvent(OnShareActionClicked1(this))
    }

    fun displayOrShareUrl(socialMedia: ChallengeAnalytics.SocialMedia, url: String) {
        // Returns silently when no response has loaded yet.
        val isClaimed = getValueOrNull(observableResponse.value)?.isClaimed ?: return
        val isEnded = getValueOrNull(observableResponse.value)?.isEnded ?: return
        // A claimed challenge that is still running opens the share flow; every other case just
        // opens the URL. Each path logs its own analytics event.
        if (isClaimed && !isEnded) {
            events.dispatchEvent {
                openShareUrl(url)

                analytics.analytics.logEventWithParams("pt_challenge_shared", "method" to socialMedia.value)
            }
        } else {
            events.dispatchEvent {
                openUrl(url)

                analytics.analytics.logEventWithParams("pt_challenge_social_media_visited", "method" to socialMedia.value)
            }
        }
    }

    interface ViewEvents {
        fun openUrl(url: String)
        fun openShareUrl(url: String)
        fun showMessage(message: StringDesc)
        fun showDialog(dialog: DialogDefinition)
        fun onRewardClaimed()
        fun shareText(text: StringDesc)
        fun onRedeemFinished()
    }
}
