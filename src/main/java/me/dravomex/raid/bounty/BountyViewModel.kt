/*
 * Takes the bounty list from BountyConfig's observable, and onDataLoaded sorts each loaded list by
 * the current time into expired, upcoming and active lists, each with an emptiness flag for the
 * screen. The user's coin balance comes from CoinStore. It is loaded on subscription, on retry and
 * on sign-in, but only for a signed-in user, and is shown as a label that stays null until loaded.
 * Button clicks become BountyViewEvents sent through a dispatcher on the main looper.
 */
package me.dravomex.raid.bounty

import alert.core.ZoneOnboardingPreferences
import alert.support.DateFormatting
import alert.support.StringResourceMapper
import analytics.core.AnalyticsService
import app.coin.ui.CoinStore
import app.logging.Logger2
import app.logging2.ErrorReporter
import app.observable.MutableObservableData
import app.observable.ObservableData
import app.observable.map
import app.resource.Resource
import auth.AuthManager
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.mainScheduler
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import me.dravomex.network.model.UserCoinResponse
import me.dravomex.utils.TextHelper
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import recognition.toStateLiveData

/**
 * The bounties from the remote config, split into active, upcoming and expired, with the user's
 * coin balance and the way into creating a raid room.
 */
class BountyViewModel(
    authManager: AuthManager,
    private val dateFormatter: DateFormatting,
    private val textHelper: TextHelper,
    bountyConfig: BountyConfig,
    logger: Logger2,
    val analytics: AnalyticsService,
    private val crashlytics: ErrorReporter,
    val onboardingManager: ZoneOnboardingPreferences,
    private val coinManager: CoinStore,
    private val stringResourceMapper: StringResourceMapper,
) : BaseStatefulDataViewModel<BountyInformationList>(authManager, logger) {

    override val tag = "BountyViewModel"

    /**
     * Returning false lets guests open the screen; the coin loads and the create button check
     * sign-in on their own.
     */
    override fun isAuthRequired(): Boolean = false

    interface BountyViewEvents {
        fun openCoinAmount()
        fun openCreateBrideNor()
        fun openUrl(url: String)
        fun displayCreateBrideNorOnboardingAlert()
        fun showCreateRaidDialog()
    }

    val events = EventsDispatcher<BountyViewEvents>(createExecutorOnMainLooper())

    val createBrideNorVideoUrl = "https://www.youtube.com/watch?v=EXAMPLEVID1"

    /**
     * Read once at construction, then kept in step only by onAuthStateChanged.
     */
    val isLoggedIn = MutableObservableData(authManager.isLoggedIn())

    private val _activeBounties = MutableObservableData<List<BountyInformation>>(emptyList())
    private val _upcomingBounties = MutableObservableData<List<BountyInformation>>(emptyList())
    private val _expiredBounties = MutableObservableData<List<BountyInformation>>(emptyList())
    val activeBounties: ObservableData<List<BountyInformation>> = _activeBounties
    val upcomingBounties: ObservableData<List<BountyInformation>> = _upcomingBounties
    val expiredBounties: ObservableData<List<BountyInformation>> = _expiredBounties
    val hasActiveBounties = activeBounties.map { it.isNotEmpty() }
    val hasUpcomingBounties = upcomingBounties.map { it.isNotEmpty() }
    val hasExpiredBounties = expiredBounties.map { it.isNotEmpty() }

    /**
     * observeOn moves each emission to the main scheduler before doOnBeforeNext passes it to
     * onStatefulDataChanged, ahead of the state data that the screen observes.
     */
    val bountyResponse: ObservableData<Resource<BountyInformationList>> = bountyConfig._observableBountyInformationList
        .observeOn(mainScheduler)
        .doOnBeforeNext { onStatefulDataChanged(it) }
        .toStateLiveData()

    /** The coin balance, loaded when the screen subscribes and only for a signed-in user. */
    val coinResponse: ObservableData<Resource<UserCoinResponse>> = coinManager.coinPackages
        .doOnBeforeSubscribe { if (authManager.isLoggedIn()) coinManager.loadInAppCoinPackages() }
        .toStateLiveData()

    /**
     * Only a loaded resource with an amount gives text; loading, failed or missing amounts map to
     * null, which makes hasBalance false.
     */
    val coinLabel: ObservableData<String?> = coinResponse.map { response ->
        (response as? Resource.ResourceLoaded)?.value?.userCoinAmount?.toString()
    }

    /** Whether the coin balance is known, so the coin label has something to show. */
    val hasBalance: ObservableData<Boolean> = coinLabel.map { it != null }

    /**
     * Each call builds a new row view model that shares this screen's formatter, text helper and
     * resource mapper.
     */
    val itemFactory: () -> BountyItemViewModel = { BountyItemViewModel(dateFormatter, textHelper, stringResourceMapper) }

    override fun onDataLoaded(data: BountyInformationList) {
        val now = dateFormatter.getCurrentTime() / 1000
        val bounties = data.bounties.orEmpty()
        // With now 150, end 150 is expired, start 151 is upcoming, and a bounty with start 100 and
        // end 200, or with no dates at all, falls into active as the remainder; these are the same
        // boundaries BountyItemViewModel uses, so a row's color matches its list.
        _expiredBounties.value = bounties.filter { it.bountyEndDateTimestampSeconds?.let { end -> end <= now } == true }
        _upcomingBounties.value = bounties.filter { it.bountyStartDateTimestampSeconds?.let { start -> start > now } == true }
        // Active is the full list minus the other two by equality, so equal duplicates found in
        // either list are all removed.
        _activeBounties.value = bounties - _expiredBounties.value.orEmpty().toSet() - _upcomingBounties.value.orEmpty().toSet()
    }

    /**
     * False for every response, including one with null or no bounties, which onDataLoaded turns
     * into three empty lists.
     */
    override fun isEmptyResponse(response: BountyInformationList): Boolean = false

    fun onCoinAmountClicked() {
        events.dispatchEvent { openCoinAmount() }
    }

    /**
     * A guest is sent to sign in; a host who has not yet seen (or asked to be reminded of) the
     * create-room tutorial gets it first.
     */
    fun onCreateButtonClicked() {
        logger.error(tag, "Create raid room button clicked")
        when {
            // The sign-in check comes first, so a guest gets the sign-in dialog and never sees the
            // tutorial.
            !authProvider.isLoggedIn() -> events.dispatchEvent { showCreateRaidDialog() }
            onboardingManager.shouldShowCreateBrideNorAlert() -> events.dispatchEvent { displayCreateBrideNorOnboardingAlert() }
            else -> events.dispatchEvent { openCreateBrideNor() }
        }
    }

    /**
     * Closing the tutorial goes on to room creation, as the create button would have.
     */
    fun onOnboardingAlertClosed() {
        events.dispatchEvent { openCreateBrideNor() }
    }

    override fun onRetry() {
        // Retry reloads only the coin balance; the bounty list keeps coming from the config
        // observable.
        if (authProvider.isLoggedIn()) coinManager.loadInAppCoinPackages()
    }

    override fun onAuthStateChanged() {
        // On sign-in the balance loads at once, because coinResponse skipped its subscription-time
        // load while the user was a guest.
        isLoggedIn.value = authProvider.isLoggedIn()
        if (authProvider.isLoggedIn()) coinManager.loadInAppCoinPackages()
    }
}
