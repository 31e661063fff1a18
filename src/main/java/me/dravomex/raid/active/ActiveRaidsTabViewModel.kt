/*
 * Backs the active raids tab. It exposes observable state for the auto-join flag, the filter icon,
 * the notification permission flag and the bounty list, and it turns clicks, dialog answers and
 * rewarded-ad callbacks into one-shot blocks run against ViewEvents through eventsDispatcher. Many
 * of those blocks are small classes that take this view model, so they can write alertManager
 * preferences or analytics after the view reacts. Work that needs data first, such as checkAlerts
 * and onAutoJoinAlertConfirmed, goes through singleSubscribeComputation and dispatches from its
 * result handler.
 */
package me.dravomex.raid.active

import com.badoo.reaktive.observable.doOnBeforeNext
import alert.core.ServerAlertTracker
import alert.core.ZoneOnboardingPreferences
import analytics.core.AnalyticsService
import auth.AuthManager
import ads.AdUnit2
import com.badoo.reaktive.single.subscribe
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import com.badoo.reaktive.disposable.Disposable as SubscriptionHandle
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper as createEventsExecutor
import experiment.ExperimentManager
import app.raid3.BrideNorUtilsKt
import app.floating.FloatingWindowAnalytics
import com.badoo.reaktive.observable.map
import app.icons.DrawableIds
import app.logging.Logger2
import me.dravomex.ads.AdsAnalytics
import me.dravomex.alert.Alert
import me.dravomex.alert.AlertManager
import me.dravomex.alert.promotion.InHousePromotionHelper
import me.dravomex.extensions.singleSubscribeComputation
import me.dravomex.permission.PermissionAnalytics
import me.dravomex.raid.RaidConfig
import me.dravomex.raid.RaidManager
import me.dravomex.raid.bounty.BountyConfig
import me.dravomex.raid.bounty.BountyInformationList
import me.dravomex.recap.RecapAnalytics
import me.dravomex.userrating.rate.SanitizedBrideNorRatingInfo
import me.dravomex.utils.TextHelper
import notification.permission.NotificationPermissionDialogViewModel
import app.observable.MutableObservableData
import app.observable.ObservableData
import onboarding.OnboardingConfig
import promotion.PromotionCallback
import recognition.toStateLiveData
import recognition.toLiveDataWithDefault
import app.logging2.ErrorReporter
import app.resource.Resource
import app.ads2.RewardedAdListener
import app.store.PreferenceStore
import alert.support.DateFormatting
import alert.support.DialogDefinition
import alert.support.ToggleState
import dev.icerock.moko.resources.desc.StringDesc as TextDesc
import viewmodel.BaseViewModel

class ActiveRaidsTabViewModel(
    val authManager: AuthManager,
    val alertManager: AlertManager,
    val tracker: ServerAlertTracker,
    val preferences: OnboardingConfig,
    val remoteConfig: AnalyticsService,
    val firebaseCrashlytics: ErrorReporter,
    val featureFlags: FloatingWindowAnalytics,
    logger: Logger2,
    val onboardingAlertManager: ZoneOnboardingPreferences,
    val textHelper: TextHelper,
    val raidManager: RaidManager,
    val brideNorStore: PreferenceStore,
    bountyRepository: BountyConfig,
    val bountyStore: ToggleState,
    val joinHelper: DateFormatting,
    val raidConfig: RaidConfig,
    val experimentManager: ExperimentManager,
    val adsAnalytics: AdsAnalytics,
    val recapAnalytics: RecapAnalytics,
    val permissionAnalytics: PermissionAnalytics,
    val promotionHelper: InHousePromotionHelper
) : BaseViewModel(logger), RewardedAdListener {

    override val tag = "ActiveRaidsTabViewModel"

    /**
     * Blocks run on the main looper, through the aliased createExecutorOnMainLooper, so view
     * callbacks can touch UI even when they are dispatched from a subscription callback.
     */
    val eventsDispatcher = EventsDispatcher<ViewEvents>(createEventsExecutor())

    /**
     * The mutable backing stays private; views observe autoJoinObservable, which is the same
     * object typed read-only.
     */
    private val autoJoinState = MutableObservableData(false)

    val autoJoinObservable: ObservableData<Boolean> = autoJoinState

    /**
     * Each filter state emission becomes a drawable id as an Int. The coloured icon means some
     * filter is set, and the plain icon means none is. The plain icon is also the default before
     * the first emission.
     */
    val _filterIcon: ObservableData<Int> = raidManager.filterStateFlow
        .map {
            // The config flags are read on each emission, so the mega-legendary and primal
            // switches decide whether a filter counts as empty. A change to them shows up only
            // with the next filter state.
            val filterIconRes = if (!BrideNorUtilsKt.isFilterEmpty(it, raidConfig.isMegaLegendaryEnabled(), raidConfig.isPrimalEnabled())) {
                DrawableIds.ic_filter_color2
            } else {
                DrawableIds.ic_filter_bck
            }
            // The default uses the same getIntValue conversion, so observers get the same Int form
            // before and after the first emission.
            BrideNorUtilsKt.getIntValue(filterIconRes)
        }
        .toLiveDataWithDefault(BrideNorUtilsKt.getIntValue(DrawableIds.ic_filter_bck))

    /**
     * Same private mutable and public read-only pairing as the auto-join flag.
     */
    private val notificationPermissionState = MutableObservableData(false)

    val notificationPermissionObservable: ObservableData<Boolean> = notificationPermissionState

    var pendingTabIndex: Int? = null

    /** The hash of the bounty list last loaded (ObservableResponseFunction), as "last_bounties_hash_code" compares it. */
    var pendingDialogIndex: Int? = null

    var alertSubscription: SubscriptionHandle? = null

    /**
     * The current bounty list state as a Resource.
     */
    val observableResponse: ObservableData<Resource<BountyInformationList>> = bountyRepository._observableBountyInformationList
        .doOnBeforeNext(ObservableResponseFunction(this))
        .toStateLiveData()

    /**
     * The dialog view model is built on first access, for example by
     * ShowNotificationPermissionEvent, and that one instance is reused on every later show.
     */
    val notificationPermissionDialogViewModel by lazy { NotificationPermissionDialogViewModel(alertManager, logger) }

    /**
     * A loaded ad starts the floating window at once with isVideo left false.
     */
    override fun onAdLoaded() {
        dispatchStartAutoJoinFloatingWindow()
    }

    override fun onAdFailed() {
        eventsDispatcher.dispatchEvent { showError() }
    }

    fun dispatchStartAutoJoinFloatingWindow(isVideo: Boolean = false) {
        eventsDispatcher.dispatchEvent { startAutoJoinFloatingWindow(isVideo) }
    }

    fun dispatchAutoJoinDisplayScreen() {
        eventsDispatcher.dispatchEvent { showAutoJoinDisplayScreen() }
    }

    fun displayCreateBrideNorScreen() {
        eventsDispatcher.dispatchEvent { showCreateBrideNorDisplayScreen() }
    }

    /**
     * The discount call is fire-and-forget, with no result handlers. The window starts right away
     * with isVideo true, without waiting for that call to finish.
     */
    override fun onAdDismissed() {
        raidManager.repository.notifyVideoDiscount()
            .singleSubscribeComputation()
            .subscribe()

        dispatchStartAutoJoinFloatingWindow(true)
    }

    /**
     * The reward callback does nothing; the discount and the window start both happen in
     * onAdDismissed.
     */
    override fun onUserEarnedReward() {}

    /*
     * The tab's clicks and dialog answers. Each hands the view the compiled action of its name;
     * the auto-join flow asks the server for the queue first (StartAutoJoinFloatingWindowResponse
     * offers the video discount when there is one).
     */
    /**
     * Asks the alert manager for the alert due now; CheckAlertsHandler turns it into its view
     * event.
     */
    fun checkAlerts() {
        // The earlier lookup is disposed first, so at most one alert lookup is live and a slow
        // earlier result cannot dispatch a second event.
        alertSubscription?.dispose()
        alertSubscription = alertManager.getAlert()
            .singleSubscribeComputation()
            .subscribe(onSuccess = CheckAlertsHandler(this))
    }

    /**
     * Actions that need no state are passed as shared objects. Those that need the view model are
     * built with this on each call.
     */
    fun onFilterButtonClicked() = eventsDispatcher.dispatchEvent(OnFilterButtonClickedAction)

    fun onBountyButtonClicked() = eventsDispatcher.dispatchEvent(OnBountyButtonClickedAction)

    fun onExploreEliteRaidsButtonClicked() = eventsDispatcher.dispatchEvent(OnExploreEliteRaidsButtonClickedAction)

    fun onFloatingWindowPermissionDenied() = eventsDispatcher.dispatchEvent(OnFloatingWindowPermissionDeniedAction(this))

    /**
     * Its action (OnFloatingWindowPermissionGrantedAction) only clears a loading state, which
     * this view doesn't have.
     */
    fun onFloatingWindowPermissionGranted() {}

    fun onPushPermissionBlocked() = eventsDispatcher.dispatchEvent(OnPushPermissionBlockedAction(this))

    /**
     * Inside a dispatchEvent block, this is the ViewEvents listener and not the view model, so the
     * handler receives the view. The same holds for the next line.
     */
    fun onVivillonPositiveButtonClicked() = eventsDispatcher.dispatchEvent { VivillonPositiveButtonClicked.invoke(this) }

    fun onWatchDailyRewardedVideoClicked() = eventsDispatcher.dispatchEvent { WatchDailyRewardedVideoClicked.invoke(this) }

    /**
     * Queue info is fetched first. On success StartAutoJoinFloatingWindowResponse handles it, and
     * on error StartAutoJoinFloatingWindowError does; both are built with the view model for each
     * result. Unlike checkAlerts, the handle is not kept, so each confirmation starts its own
     * request.
     */
    fun onAutoJoinAlertConfirmed() {
        raidManager.repository.getQueueInfo()
            .singleSubscribeComputation()
            .subscribe(onSuccess = { StartAutoJoinFloatingWindowResponse(this).invoke(it) }, onError = { StartAutoJoinFloatingWindowError(this).invoke(it) })
    }

    /**
     * "Remind me later": the dialog closes, and the introduction is offered again on its own
     * schedule.
     */
    fun onAutoJoinAlertPostponed() {}

    fun onCreateBrideNorAlertAccepted() = displayCreateBrideNorScreen()

    /**
     * Ignoring only closes the dialog; the fragment has stored when it was shown.
     */
    fun onCreateBrideNorAlertIgnored() {}

    /**
     * The choice is persisted through onboardingAlertManager, not through alertManager.
     */
    fun onCreateBrideNorAlertDisabled() = onboardingAlertManager.neverShowCreateBrideNorAlertAgain()

    fun onBrideNorValidDialogConfirmed() = dispatchAutoJoinDisplayScreen()

    /**
     * The view implements this contract, and every block this view model or its event classes
     * dispatch runs against it. It also re-declares the two PromotionCallback members.
     */
    interface ViewEvents : PromotionCallback {
        fun setAutoJoinEnabled(enabled: Boolean)
        fun hideProgress()
        fun showUpdatePrompt()
        fun showLocationPermission()
        fun showLocationRequest()
        fun showServerAlert()
        fun startAutoJoinFloatingWindow(isVideo: Boolean)
        fun showPermissionDialog(viewModel: NotificationPermissionDialogViewModel)
        fun showError()
        fun showFilter()
        fun showBrideNorTip()
        fun showBrideNorWelcome()
        fun showMessage(message: TextDesc)
        fun showConfirmDialog(message: TextDesc, onConfirm: () -> Unit)
        fun showRaidRatingPrompt()
        fun showTabIndex(tabIndex: Int)
        fun showHelp()
        fun showRaidDetails(adUnit2: AdUnit2)
        fun showAdDialog()
        fun showRaidConfirmation(message: TextDesc, actionText: TextDesc, title: TextDesc, onConfirm: (() -> Unit)?)
        fun showRaidDialog(message: TextDesc, title: TextDesc, actionText: TextDesc, dismissText: TextDesc)
        // Callers pass arguments by position in this order: message, title, actionText, onConfirm,
        // dismissText, dismissRes. ShowAlertMessageDialog fills all six and
        // ShowProfileVerifyDialog fills four.
        fun showBrideNorDialog(message: TextDesc?, title: TextDesc, actionText: TextDesc, onConfirm: (() -> Unit)? = null, dismissText: String? = null, dismissRes: Int? = null)
        fun hideRaidDialog()
        fun showAutoJoinPrompt()
        fun dismissAutoJoinScreen()
        fun showNotificationPermissionDialog(viewModel: NotificationPermissionDialogViewModel)
        fun showBrideNorTutorial()
        fun showBrideNorRating(ratingInfo: SanitizedBrideNorRatingInfo)
        fun showRaidNotice(message: TextDesc)
        fun showIapPromotion(alert: Alert.IapPromotion)
        fun showBrideNorRatingDialog(ratingInfo: SanitizedBrideNorRatingInfo)
        fun showPromotion()
        override fun onPromotionMessage(message: String)
        override fun onPromotionSelected(dialogDefinition: DialogDefinition)
        fun showAutoJoinDisplayScreen()
        fun showCreateBrideNorDisplayScreen()
        fun dismissDialog()
    }
}
