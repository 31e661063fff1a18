/*
 * Keeps the world-wide raid room list for its screen. Subscribing to raidRoomsState starts a fetch
 * through RaidManager, and each state it emits passes through onStatefulDataChanged. That method
 * publishes the rooms, stores the raid experiment, binds the reservation and schedules the next
 * fetch 30 seconds later. Polling continues until stopPolling or onCleared; a network error also
 * halts it until a retry, a sign-in change or a captcha token calls refresh again. A rate-limited
 * answer asks the screen for a captcha, whose token is sent with the next fetch.
 */
package me.dravomex.raid.active

import alert.core.ZoneOnboardingPreferences
import alert.support.CountryProvider
import alert.support.DateFormatting
import alert.support.StringResourceMapper
import analytics.core.AnalyticsService
import app.challenge.ChallengeStatusPoller
import app.dialog.CaptchaAnalytics
import app.icons.DrawableIds
import app.icons.StringIds
import app.logging.Logger2
import app.logging2.ErrorReporter
import app.observable.MutableObservableData
import app.observable.ObservableData
import app.raid3.BrideNorUtilsKt
import app.resource.Resource
import app.store.PreferenceStore
import auth.AuthManager
import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.scheduler.computationScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.singleTimer
import com.badoo.reaktive.single.subscribe
import config.OnboardingConfig
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import experiment.ExperimentManager
import me.dravomex.challenge.banner.ChallengeBannerViewModel
import me.dravomex.experiment.RaidExperiment
import me.dravomex.network.ServerError
import me.dravomex.network.model.BrideNorInfo
import me.dravomex.network.model.BrideNorListResponse
import me.dravomex.network.model.UserReservationItem
import me.dravomex.raid.RaidConfig
import me.dravomex.raid.RaidManager
import me.dravomex.raid.active.announcement.AnnouncementBannerViewModel
import me.dravomex.raid.active.announcement.AnnouncementConfig
import me.dravomex.reservation.ReservationAnalytics
import me.dravomex.utils.TextHelper
import me.dravomex.utils.countDownTimer
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import recognition.toStateLiveData

/**
 * The world-wide list of active raid rooms (raidManager.activeRoomsState, filtered by
 * raidManager's filter), polled while the screen is shown, with the user's reservation above it
 * and the challenge and announcement banners around it.
 */
class ActiveRaidListViewModel(
    authManager: AuthManager,
    private val raidManager: RaidManager,
    private val dateFormatter: DateFormatting,
    private val config: RaidConfig,
    val onboardingManager: ZoneOnboardingPreferences,
    private val crashlytics: ErrorReporter,
    val analytics: AnalyticsService,
    private val reservationTextHelper: TextHelper,
    private val reservationAnalytics: ReservationAnalytics,
    private val captchaAnalytics: CaptchaAnalytics,
    private val experimentManager: ExperimentManager,
    private val stringResourceMapper: StringResourceMapper,
    announcementConfig: AnnouncementConfig,
    announcementStorage: PreferenceStore,
    challengeManager: ChallengeStatusPoller,
    onboardingConfig: OnboardingConfig,
    localeInfo: CountryProvider,
    logger: Logger2,
) : BaseStatefulDataViewModel<BrideNorListResponse>(authManager, logger) {

    /**
     * The tag passed with this class's log lines.
     */
    override val tag = "ActiveRaidListViewModel"

    /**
     * The list can be read without signing in; for a guest, only the empty-list action differs.
     */
    override fun isAuthRequired(): Boolean = false

    /**
     * Callbacks the screen implements. This class calls them only through eventsDispatcher, which
     * runs them on the main looper.
     */
    interface Events {
        fun displayRegionalRaidInvalidRegionDialog()
        fun displayRegionalRaidLocationRequiredDialog()
        fun showCreateBrideNor()
        fun showUpdateLocation()
        fun showJoinBrideNorAlert(brideNorId: Int)
        fun showBrideNorOnboarding(brideNorId: Int)
        fun openBrideNor(brideNorId: Int)
        fun showEmptyResponseAction()
        fun displayCaptcha(action: String)
        fun showFilters()
        fun showMessage(text: StringDesc)
    }

    val eventsDispatcher = EventsDispatcher<Events>(createExecutorOnMainLooper())
    val events get() = eventsDispatcher

    /**
     * Built with this screen's auth manager and logger, so the banner follows the same sign-in
     * state.
     */
    val challengeBannerViewModel =
        ChallengeBannerViewModel(challengeManager, onboardingConfig, authManager, localeInfo, logger)

    val announcementBannerViewModel =
        AnnouncementBannerViewModel(storage = announcementStorage, announcementConfig = announcementConfig, analytics = analytics, logger = logger)

    /**
     * Set only from a loaded response, and a missing room list becomes an empty list, so observers
     * never see null.
     */
    private val _raidRooms = MutableObservableData<List<BrideNorInfo>>(emptyList())
    val raidRooms: ObservableData<List<BrideNorInfo>> = _raidRooms

    /**
     * Retry handed to the view as a plain function; it refetches without a captcha token.
     */
    val retry: () -> Unit = ::onRetry

    /**
     * The list is fetched when the screen subscribes; each state goes through onStatefulDataChanged.
     */
    val raidRoomsState: ObservableData<Resource<BrideNorListResponse>> = raidManager.activeRoomsState
        .doOnBeforeSubscribe { refresh(captchaToken = null) }
        .observeOn(mainScheduler)
        .doOnBeforeNext { onStatefulDataChanged(it) }
        .toStateLiveData()

    /** The challenge banner's state: the banner polls (with the challenge on) and shows once a status has loaded. */
    val challengeStatus = challengeBannerViewModel.responseState

    /**
     * The zone header's filter icon, an image id (the header shows it as its image): the coloured one while the
     * active filter sets any criterion, else the plain one.
     */
    val zoneFilterCount = MutableObservableData<Int?>(me.pokemate.R.drawable.ic_filter_bck)

    /**
     * bindReservation sets these together on every loaded response. Upcoming and ongoing are never
     * both true.
     */
    val showUpcomingSide = MutableObservableData(false)
    val upcomingReservationText = MutableObservableData<StringDesc?>(null)
    val showOngoingStatus = MutableObservableData(false)
    val ongoingReservationText = MutableObservableData<StringDesc?>(null)
    /**
     * Cleared on each bind, then fed by the countdown only while a reservation is ongoing.
     */
    val reservationRemainingTimeText = MutableObservableData<StringDesc?>(null)

    /**
     * Lives as long as the view model and holds the filter subscription.
     */
    private val disposables = CompositeDisposable()
    /**
     * Handed to every row view model, so all row subscriptions are disposed together in onCleared.
     */
    private val itemDisposables = CompositeDisposable()
    /**
     * The pending poll timer. It is disposed before each fetch and each new schedule, so at most
     * one poll is waiting.
     */
    private var pollDisposable: Disposable? = null
    private var reservationTimer: Disposable? = null
    /**
     * Set by stopPolling and cleared by refresh. It is checked both before a timer starts and
     * again when it fires, because the timer runs on the computation scheduler and may fire after
     * stopPolling.
     */
    private var pollingStopped = false

    /**
     * Row view models; a row click comes back through onBrideNorClicked.
     */
    val itemFactory: () -> BrideNorItemViewModel = {
        BrideNorItemViewModel(dateFormatter, reservationTextHelper, itemDisposables, config, ::onBrideNorClicked, stringResourceMapper)
    }

    init {
        // Recounts on every filter emission; a null filter counts as zero criteria.
        disposables.add(raidManager.filterStateFlow.subscribe { filter ->
            val criteria = filter?.let {
                // Eleven flags, one per criterion. Example: a tier set of {5} plus a gym team,
                // with everything else off, counts 2, so the coloured icon is shown.
                listOf(
                    it.selectedTiers.isNotEmpty(), it.selectedPokemon != null, it.showOnlyEmptyRooms,
                    it.hideClosedRooms, it.roomCapacity != null, it.gymTeam != null, it.weatherBoostState != null,
                    it.minHostRating != null, it.onlyVerifiedHosts == true, it.minGuestRating != null, it.minGuestLevel != null,
                ).count { set -> set }
            } ?: 0
            zoneFilterCount.value = if (criteria > 0) me.pokemate.R.drawable.ic_filter_color2 else me.pokemate.R.drawable.ic_filter_bck
        })
    }

    /**
     * Used for the first subscription, retries, sign-in changes and captcha results. It clears
     * pollingStopped, so any of these restarts polling after stopPolling or a network error.
     */
    private fun refresh(captchaToken: String?) {
        pollingStopped = false
        // Drops a waiting timer so it cannot start a second fetch right after this one.
        pollDisposable?.dispose()
        // The captcha token goes in the gymName slot; it is null on ordinary refreshes.
        raidManager.refreshActiveRaidRooms(gymName = captchaToken)
    }

    /**
     * After every loaded list the next fetch is scheduled, until stopPolling.
     */
    private fun scheduleNextPoll() {
        pollDisposable?.dispose()
        if (pollingStopped) return
        // The timer runs on the computation scheduler. The fetch it starts reaches the screen on
        // the main scheduler, through raidRoomsState's observeOn.
        pollDisposable = singleTimer(POLL_INTERVAL_MILLIS, computationScheduler).subscribe {
            // Passes no token, so a captcha token goes out only with the fetch that directly
            // follows the captcha.
            if (!pollingStopped) raidManager.refreshActiveRaidRooms()
        }
    }

    /**
     * Only refresh undoes this. A fetch already started still completes, but its result schedules
     * no further poll.
     */
    fun stopPolling() {
        pollingStopped = true
        pollDisposable?.dispose()
    }

    /**
     * Runs before each state reaches observers, on the main scheduler. Whichever branch is taken,
     * applyStatefulData is called last.
     */
    override fun onStatefulDataChanged(response: Resource<BrideNorListResponse>) {
        if (response is Resource.ResourceLoaded) {
            val value = response.value
            _raidRooms.value = value.raidRooms.orEmpty()
            // the trainer's raid experiment as the answer assigns it (the room route reads it), stored as the coin
            // screen stores its own; the unsupported variant is stored as none
            if (value.isSuccess && experimentManager.getRaidExperiment() != value.experiment) {
                // Written only when the answer succeeded and its experiment differs from the
                // stored one, so a repeated answer writes nothing.
                experimentManager.putExperimentValue("raid_experiment", value.experiment?.takeIf { it != RaidExperiment.Unsupported })
            }
            bindReservation(value.reservation)
            // A failed answer still arrives in loaded form: its message, when present, is shown,
            // and polling goes on.
            if (!value.isSuccess) value.message?.let { message -> eventsDispatcher.dispatchEvent { showMessage(message.desc()) } }
            // Scheduled for every loaded answer, failed or not. Error states never reach this
            // line, so after a network error polling waits for refresh.
            scheduleNextPoll()
        } else if (response is Resource.ResourceNetworkError) {
            val cause = response.cause
            // A rate-limited list asks for a captcha; the verified token is sent with the next fetch.
            if (cause is ServerError && BrideNorUtilsKt.isRateLimited(cause)) {
                captchaAnalytics.onCaptchaShown()
                eventsDispatcher.dispatchEvent { displayCaptcha(CAPTCHA_ACTION) }
            }
        }
        applyStatefulData(response)
    }

    /**
     * A reservation not started yet shows its time range; a running one shows its pokemon and the
     * time left.
     */
    private fun bindReservation(reservation: UserReservationItem?) {
        // Stops the previous countdown first, so a new list never leaves two timers writing the
        // remaining time.
        reservationTimer?.dispose()
        val now = dateFormatter.getCurrentTime()
        // Timestamps arrive in seconds and are scaled to milliseconds, to compare with the current
        // time.
        val start = reservation?.startDateTs?.times(1000)
        val end = reservation?.endDateTs?.times(1000)
        // Example: with a start of 1,000 s and an end of 2,000 s, now = 500,000 ms is upcoming and
        // 1,500,000 ms is ongoing. At 2,500,000 ms the reservation is neither, and every
        // reservation text is null.
        val upcoming = reservation != null && start != null && now < start
        val ongoing = reservation != null && !upcoming && end != null && now < end
        showUpcomingSide.value = upcoming
        // The range is formatted from the raw second values, not the scaled ones.
        upcomingReservationText.value = if (upcoming) reservationTextHelper.formatDateRange(reservation?.startDateTs, reservation?.endDateTs) else null
        showOngoingStatus.value = ongoing
        ongoingReservationText.value = if (ongoing) reservationTextHelper.getPokemonName(reservation?.dex, variantId = reservation?.variant)?.desc() else null
        reservationRemainingTimeText.value = null
        if (ongoing && end != null) {
            // Countdown values are applied on the main scheduler. The timer is kept so the next
            // bind or onCleared can dispose it.
            reservationTimer = countDownTimer(now, end).observeOn(mainScheduler).subscribe { reservationRemainingTimeText.value = it }
        }
    }

    /**
     * Checked in order, so only one event is sent: a joined room opens directly, otherwise the
     * join alert shows if it is due, otherwise the onboarding.
     */
    private fun onBrideNorClicked(brideNorInfo: BrideNorInfo) {
        logger.error(tag, "Raid room clicked: ${brideNorInfo.roomId}")
        val roomId = brideNorInfo.roomId
        when {
            brideNorInfo.isJoined == true -> eventsDispatcher.dispatchEvent { openBrideNor(roomId) }
            shouldShowJoinBrideNorAlert() -> eventsDispatcher.dispatchEvent { showJoinBrideNorAlert(roomId) }
            else -> eventsDispatcher.dispatchEvent { showBrideNorOnboarding(roomId) }
        }
    }

    /**
     * The join alert shows when it was never shown, or when a day has passed since it was (the
     * fragment stores "join_raid_room_alert_last_show" when it shows it).
     */
    private fun shouldShowJoinBrideNorAlert(): Boolean {
        // 0 is the default when the key is missing, so it means never shown.
        val last = onboardingManager.prefs.getLong("join_raid_room_alert_last_show", 0)
        // Example: shown at 100,000,000 ms with now at 186,400,001 ms. That is past 100,000,000
        // plus 86,400,000, so the alert shows again.
        return last == 0L || onboardingManager.clock.getCurrentTime() > last + 24 * 60 * 60 * 1000L
    }

    fun onFilterIconClicked() {
        eventsDispatcher.dispatchEvent { showFilters() }
    }

    fun onUpdateLocationButtonClicked() {
        eventsDispatcher.dispatchEvent { showUpdateLocation() }
    }

    /**
     * Records the success before refetching with the token.
     */
    fun onCaptchaResultReceived(token: String) {
        captchaAnalytics.onCaptchaSuccess()
        refresh(captchaToken = token)
    }

    /**
     * A failed captcha only records analytics. No fetch follows, so the list stays as it was until
     * a retry or another refresh.
     */
    fun onCaptchaVerificationFailed() {
        captchaAnalytics.onCaptchaFailed()
    }

    /**
     * A null room list counts as empty as well.
     */
    override fun isEmptyResponse(response: BrideNorListResponse): Boolean = response.raidRooms.isNullOrEmpty()

    override fun onEmptyResponse() {
        emptyScreenViewModel.show(
            headerImage = DrawableIds.raidRoomsEmpty,
            headerMessage = StringIds.emptyRoomsTitle.desc(),
            mainButtonTitle = StringIds.emptyResponseMainButton.desc(),
        )
    }

    /**
     * With no rooms, a signed-in user is offered to invite others; a guest is sent to sign in.
     */
    override fun onEmptyResponseAction() {
        if (authProvider.isLoggedIn()) {
            eventsDispatcher.dispatchEvent { showCreateBrideNor() }
        } else {
            eventsDispatcher.dispatchEvent { showEmptyResponseAction() }
        }
    }

    /**
     * Retry and sign-in changes both go through refresh with no token, which also restarts
     * polling.
     */
    override fun onRetry() {
        refresh(captchaToken = null)
    }

    override fun onAuthStateChanged() {
        refresh(captchaToken = null)
    }

    /**
     * Polling stops first, so a late timer cannot fetch after the view model is gone. super runs
     * last, after every subscription held here is released.
     */
    override fun onCleared() {
        stopPolling()
        reservationTimer?.dispose()
        disposables.dispose()
        itemDisposables.dispose()
        super.onCleared()
    }

    private companion object {
        /**
         * 30 seconds counted from each loaded answer to the next request, not a fixed rate.
         */
        const val POLL_INTERVAL_MILLIS = 30_000L
        /**
         * The action name the screen receives through displayCaptcha.
         */
        const val CAPTCHA_ACTION = "raid_room_list"
    }
}
