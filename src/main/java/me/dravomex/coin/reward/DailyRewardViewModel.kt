package me.dravomex.coin.reward

import ads.AdUnit2
import ads.RewardedVideoSource
import alert.support.LocaleInfo
import app.icons.StringIds
import app.logging.Logger2
import app.logging2.ErrorReporter
import app.observable.MutableObservableData
import app.observable.ObservableData
import app.observable.StringResolver
import app.observable.map
import app.observable.mergeWith
import app.raid3.BrideNorUtilsKt
import app.resource.Resource
import app.ui.style.toAccentStyle
import auth.AuthManager
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.mainScheduler
import dailyreward.DailyRewardViewModel2
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.alert.AlertManager
import me.dravomex.app.FeatureFlags
import me.dravomex.coin.CoinConfig
import me.dravomex.extensions.format
import me.dravomex.extensions.fromResId
import me.dravomex.network.model.DailyRewardResponse
import me.dravomex.subscription.SubscriptionAnalytics
import me.dravomex.subscription.SubscriptionIntroductionDialogViewModel
import me.dravomex.subscription.SubscriptionStatusInfoViewModel
import me.dravomex.subscription.model.SubscriptionState
import oblelix.ObleLixViewModel
import recognition.toStateLiveData
import subscription.SubscriptionRepository
import viewmodel.BaseViewModel

/**
 * The daily reward dialog: the seven days' rewards with today's marked, the claim button (two-sided
 * with the doubled amount while the subscription is usable), the daily rewarded video button and
 * the subscription box, all from the daily reward state the repository loads. Claiming, the video
 * button and "earn more coins" are clicks inlined in the screen's binding; the ad callbacks come
 * from the fragment. The fragment also hands over the error reporter, coin config, feature flags,
 * locale, subscription manager and analytics, auth and alert managers; nothing here reads them.
 */
class DailyRewardViewModel(
    private val autoShowRewardedVideo: Boolean,
    displayEarnMoreCoins: Boolean,
    val repository: DailyRewardRepository,
    @JvmField val analytics: DailyRewardAnalytics,
    errorReporter: ErrorReporter,
    config: CoinConfig,
    featureFlags: FeatureFlags,
    localeInfo: LocaleInfo,
    subscriptionManager: SubscriptionRepository,
    subscriptionAnalytics: SubscriptionAnalytics,
    authManager: AuthManager,
    logger: Logger2,
    alertManager: AlertManager
) : BaseViewModel(logger) {

    interface DailyRewardEvents {
        fun showMessage(message: StringDesc)
        fun onEarnMoreCoins()
        fun showSubscriptionIntroduction(viewModel: SubscriptionIntroductionDialogViewModel)
        fun onRewardClaimed()
        fun showRewardedVideo(config: AdUnit2)
    }

    override val tag = "DailyRewardViewModel"

    @JvmField val eventsDispatcher: EventsDispatcher<DailyRewardEvents> = EventsDispatcher(createExecutorOnMainLooper())

    private val response = MutableObservableData<DailyRewardResponse?>(null)
    @JvmField val isLoading = MutableObservableData(false)
    @JvmField val showRewards: ObservableData<Boolean> = response.map { it != null }
    @JvmField val showEmptyScreen = MutableObservableData(false)
    @JvmField val emptyScreenModel = ObleLixViewModel { repository.checkDailyReward() }

    /** The subscription doubles the daily reward while it is usable (its daily_rewards_2x benefit). */
    private val doubled: ObservableData<Boolean> = response.map { it?.subscriptionInfo?.state == SubscriptionState.Usable }
    private val rewards = repository.getDailyRewards()
    /** Today's place in the seven-day run. */
    private val day: ObservableData<Int> = response.map { (it?.currentRewardState ?: 0).coerceIn(0, 6) }
    private val todayCoins: ObservableData<Int> = day.map { rewards[it] }

    @JvmField val dayItems: ObservableData<List<DailyRewardViewModel2>> = day.mergeWith(doubled) { today, doubled ->
        (0 until 7).map { i ->
            DailyRewardViewModel2(rewards[i], if (doubled) rewards[i] else 0, false, i == today, false)
        }
    }

    @JvmField val claimTitleText: ObservableData<StringDesc?> =
        doubled.map { if (it) StringResolver.resource(StringIds.dailyRewards2x) else null }
    @JvmField val claimButtonText: ObservableData<StringDesc> = todayCoins.map { StringIds.claimRewardButton.format(it) }
    @JvmField val claimButtonEnabled: ObservableData<Boolean> = response.map { it?.isNewRewardAvailable == true }
    @JvmField val showClaimButton: ObservableData<Boolean> = doubled.map { !it }
    @JvmField val showTwoSidedClaimButton: ObservableData<Boolean> = doubled
    @JvmField val oldRewardAmountText: ObservableData<StringDesc> = todayCoins.map { fromResId(it) }
    @JvmField val doubledRewardAmountText: ObservableData<StringDesc> = todayCoins.map { fromResId(it * 2) }
    @JvmField val showEarnMoreCoinsButton: ObservableData<Boolean> = MutableObservableData(displayEarnMoreCoins)

    /** The source of the rewarded video being loaded or watched, set when its button is clicked. */
    @JvmField var rewardedVideoSource: RewardedVideoSource? = null
    @JvmField val rewardedVideoLoading = MutableObservableData(false)
    @JvmField val displayDailyRewardedVideoButton: ObservableData<Boolean> = response.map { it?.dailyRewardedVideoAvailable == true }
    @JvmField val dailyRewardedVideoButtonEnabled: ObservableData<Boolean> = rewardedVideoLoading.map { !it }
    @JvmField val dailyRewardedVideoButtonText: ObservableData<StringDesc> =
        MutableObservableData(StringResolver.resource(StringIds.watchRewardedVideo))

    @JvmField val subscriptionStatusInfo: ObservableData<SubscriptionStatusInfoViewModel?> = response.map { response ->
        response?.subscriptionInfo?.let {
            SubscriptionStatusInfoViewModel(onDismiss = { eventsDispatcher.dispatchEvent { onRewardClaimed() } },
                subscriptionInfo = it, isSubscriptionEnabled = true)
        }
    }

    private var videoShownOnStart = false

    private fun onStateChanged(state: Resource<DailyRewardResponse>) {
        isLoading.value = state is Resource.ResourceLoading
        showEmptyScreen.value = state is Resource.ResourceNetworkError
        if (state is Resource.ResourceNetworkError) {
            emptyScreenModel.show(warningMessage = StringResolver.resource(StringIds.serverErrorMessage),
                mainButtonTitle = StringResolver.resource(StringIds.retry))
        }
        val loaded = BrideNorUtilsKt.getValueOrNull(state)
        if (loaded != null || state is Resource.ResourceNetworkError) response.value = loaded
        // Opened to watch the video: it starts once, as soon as the state says one is available.
        if (autoShowRewardedVideo && !videoShownOnStart && loaded?.dailyRewardedVideoAvailable == true) {
            videoShownOnStart = true
            loadAndShowRewardedVideo(RewardedVideoSource.DailyReward)
        }
    }

    /** Subscribing loads the daily reward state; every new state is applied to the dialog. */
    val observableResponse: ObservableData<Resource<DailyRewardResponse>> = repository.responseState
        .doOnBeforeSubscribe { _: Disposable -> repository.checkDailyReward() }
        .observeOn(mainScheduler)
        .doOnBeforeNext(::onStateChanged)
        .toStateLiveData()

    /** Today's reward counts as taken at once; the repository gives it back if the claim fails. */
    fun onClaimButtonClicked() {
        BrideNorUtilsKt.getValueOrNull(repository.responseState.value)?.let {
            repository.responseState.onNext(Resource.ResourceLoaded(it.copy(isNewRewardAvailable = false)))
        }
        repository.claimDailyReward()
    }

    fun loadAndShowRewardedVideo(source: RewardedVideoSource) {
        rewardedVideoSource = source
        rewardedVideoLoading.value = true
        eventsDispatcher.dispatchEvent(LoadAndShowDailyRewardedVideo(source))
    }

    /** The video was watched to the end: the server pays the daily video's coins. */
    fun onUserEarnedReward() {
        if (rewardedVideoSource == RewardedVideoSource.DailyReward) repository.notifyDailyRewardedVideoWatched()
    }

    fun onAdFailed() {
        rewardedVideoLoading.value = false
        rewardedVideoSource = null
        eventsDispatcher.dispatchEvent { showMessage(StringResolver.resource(StringIds.rewardedVideoLoadFailed)) }
    }

    fun onAdDismissed() {
        rewardedVideoLoading.value = false
        rewardedVideoSource = null
    }
}
