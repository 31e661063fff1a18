/*
 * Drives the raid auto-join screen through a small state machine: stateLiveData holds one State,
 * and each display flag derived from it tells the view which section to show. checkQueueStatus
 * fetches the queue info, copies option costs into the criteria view model, and then moves to
 * Queue, Filter or Error. activateAutoJoin sends the chosen pokemon and criteria to join the
 * queue, and pollQueue keeps re-polling on the server's interval while the user waits.
 * deactivateAutoJoin leaves the queue. All four requests share pollDisposable, and each disposes
 * the previous chain before it starts, so only the newest request can update the screen. Requests
 * to the view go through the EventsDispatcher to EventListener, while reservation events, the coin
 * balance and the in-app coin packages run on their own subscriptions.
 */
package me.dravomex.raid.autojoin

import app.icons.PluralIds
import app.icons.DrawableIds
import app.icons.StringIds
import auth.AuthManager
import viewmodel.BaseViewModel
import app.billing.SkuDetails2

import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.observable.distinctUntilChanged
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.scheduler.computationScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.observeOn
import com.badoo.reaktive.single.retry
import com.badoo.reaktive.single.subscribe
import com.badoo.reaktive.single.timeout

import app.remoteconfig.RemoteConfigDefaults
import app.logging2.ErrorReporter

import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.livedata.LiveData
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import dev.icerock.moko.mvvm.livedata.addCloseableObserver
import dev.icerock.moko.mvvm.livedata.map
import dev.icerock.moko.mvvm.livedata.mergeWith
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc

import app.util.errorCategory
import experiment.ExperimentManager
import experiment.AutoJoinExperiment as ExperimentVariant

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

import app.ui.style.currencyName
import app.logging.Logger2 as Logger

import me.dravomex.app.FeatureFlags
import me.dravomex.coin.CoinConfig
import me.dravomex.coupon.CouponAnalytics
import me.dravomex.extensions.format as formatDesc
import me.dravomex.iab.IabQueryHelper
import me.dravomex.network.model.AutoJoinQueuePositionItem
import me.dravomex.network.model.AutoJoinReservationSlotItem
import me.dravomex.network.model.CoinPackageMetaItem
import me.dravomex.network.model.ReservationSlotItem
import me.dravomex.network.model.ScheduledPokemonItem
import me.dravomex.network.model.UserCoinResponse
import me.dravomex.network.model.QueueInfoResponse
import me.dravomex.raid.RaidConfig
import me.dravomex.raid.RaidManager
import me.dravomex.reservation.ReservationAnalytics
import me.dravomex.subscription.SubscriptionAnalytics
import me.dravomex.subscription.SubscriptionIntroductionDialogViewModel
import me.dravomex.subscription.SubscriptionStatusInfoViewModel
import me.dravomex.subscription.model.SubscriptionState
import me.dravomex.utils.TextHelper

import pokemon.QueuePositionItem
import queue.AutoJoinQueuePositionItemViewModel
import recognition.toStateLiveData as asLiveData
import app.resource.Resource
import app.observable.ObservableData
import app.observable.MutableObservableData
import navigation.ClanViewModel
import app.observable.map as mapData
import me.dravomex.multiplatform.ReaktiveLiveData
import oblelix.ObleLixViewModel
import subscription.SubscriptionRepository as SubscriptionManager
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import alert.support.CountryProvider
import alert.support.DateFormatting
import alert.support.DialogDefinition
import app.coin.ui.CoinStore as CoinManager
import ads.AdUnit2
import android.os.Parcelable
import alert.support.SelectorDefinition as DialogSelectorDefinition
import me.dravomex.network.model.Coupon

/**
 * Parameters kept as val are read later, for example isBackground picks the background-mode texts
 * and changes how loadQueueStatus behaves. The others are used only while the properties are
 * built, or are handed to AutoJoinAdditionalCriteriaViewModel, which gets isEditing.
 */
class AutoJoinViewModel(
    val isBackground: Boolean,
    isEditing: Boolean,
    authManager: AuthManager,
    val raidManager: RaidManager,
    subscriptionManager: SubscriptionManager,
    val autoJoinAnalytics: AutoJoinAnalytics,
    reservationAnalytics: ReservationAnalytics,
    subscriptionAnalytics: SubscriptionAnalytics,
    val errorReporter: ErrorReporter,
    val raidConfig: RaidConfig,
    val coinConfig: CoinConfig,
    private val featureFlags: FeatureFlags,
    private val dateFormatting: DateFormatting,
    val textHelper: TextHelper,
    private val coinManager: CoinManager,
    private val couponAnalytics: CouponAnalytics,
    val experimentManager: ExperimentManager,
    private val iabQueryHelper: IabQueryHelper,
    logger: Logger,
    private val countryProvider: CountryProvider
) : BaseViewModel(logger) {

    /**
     * The screen or floating window implements this interface. This class calls it only through
     * events.dispatchEvent, whose executor is created on the main looper.
     */
    interface EventListener {
        fun showMessage(message: String)
        fun moveToBackground()
        fun vibrate(pattern: LongArray)
        fun scheduleQueueCheck(delay: Long)
        fun showLocationRequired()
        fun playSound(position: Int)
        fun openCoinShop()
        fun showDeactivateConfirmation()
        fun showRegionNotAllowed()
        fun showAd()
        fun showError(message: StringDesc)
        fun showDialog(dialog: DialogDefinition)
        fun showQueuePositionWarning()
        fun close()
        fun showSubscriptionIntroduction(viewModel: SubscriptionIntroductionDialogViewModel)
        fun openReservation(pokemon: ScheduledPokemonItem, slot: ReservationSlotItem)
        fun showContinueOnBackgroundDialog()
        fun showInsufficientCoinDialog(requiredCoins: Int, canWatchVideo: Boolean)
        fun openPokemonSelector()
        fun showStatusText(text: StringDesc)
        fun showQueueScreen()
        fun showSlotState(position: Int, suggested: Boolean)
        fun showErrorDialog()
        fun dismissDialog()
        fun showPositionError(position: Int)

        // The floating window's forms of the events above and of the criteria screen's
        fun showSelector(definition: DialogSelectorDefinition, callback: (Parcelable?) -> Unit)
        fun showReservationDetail(pokemon: ScheduledPokemonItem, slot: ReservationSlotItem)
        fun showDeactivateDialog()
        fun showCoinPurchase()
        fun showCouponSelector(selectedCoupons: List<Coupon>, type: Coupon.Type)
        fun displayDeactivateConfirmationDialog()
        fun showSubscriptionUnavailable()
        fun showSubscriptionIntro(model: SubscriptionIntroductionDialogViewModel)
        fun showPurchaseError()
        fun showTimer(delayMillis: Long)
        fun showDelayOptions(delays: LongArray)
        fun showBackgroundPrompt()
        fun showRewardedAd(ad: AdUnit2)
        fun showAdsDialog()
        fun closeScreen()
    }

    /**
     * Exactly one of the display flags below is true for each value. In Error, the screen shows
     * the empty screen, and obleLixViewModel.show is called with a retry action.
     */
    enum class State {
        Loading,
        Filter,
        AdditionalCriteria,
        Queue,
        Error
    }

    /**
     * Shared by pollQueue, activateAutoJoin, checkQueueStatus and deactivateAutoJoin. Each one
     * disposes the current value before assigning its own, so a reply from an older request never
     * lands. loadQueueStatus reads isDisposed on it to tell whether a chain is still live.
     */
    var pollDisposable: Disposable? = null
    var secondaryDisposable: Disposable? = null
    /**
     * Written only by bindPokemonQueuePositions. While it is null, activateAutoJoin sets Loading
     * and then returns without sending anything.
     */
    var queuePositions: List<QueuePositionItem>? = null
    private var isPollingActive: Boolean = false

    /**
     * The setter restyles every slot item by id. For example, with value.id 3, the item whose id
     * is 3 becomes Selected and all others become Normal. A null value, or a slot with no item,
     * always gives Normal.
     */
    var selectedReservationSlot: AutoJoinReservationSlotItem? = null
        set(value) {
            field = value
            for (slot in reservationSlotItems) {
                val slotItem = slot.item
                slot.style.value = if (value != null && slotItem != null && value.id == slotItem.id) {
                    AutoJoinReservationSlotItemViewModel.SlotStyle.Selected
                } else {
                    AutoJoinReservationSlotItemViewModel.SlotStyle.Normal
                }
            }
            // The same list instance is assigned again so that observers of reservationSlots are
            // told about the new styles.
            reservationSlots.value = reservationSlotItems
        }

    /**
     * Filled by prepareCoinPackages from the queue info response, before the store prices are
     * queried.
     */
    var coinPackages: List<CoinPackageMetaItem>? = null
    var purchaseDialogShown = false
    /**
     * Set only when the SKU query in prepareCoinPackages succeeds. A failed or timed-out query
     * leaves the previous value in place.
     */
    private var billingItems: List<SkuDetails2>? = null
    /**
     * Taken from QueueInfoResponse.experiment when the user is not queued.
     */
    private var coinPackageVariant: ExperimentVariant? = null
    private var isEventsFlag: Boolean = false
    /**
     * Disposed before each new SKU query and in onCleared, so at most one query is in flight.
     */
    private var coinPackagesDisposable: Disposable? = null

    override val tag: String = "AutoJoinViewModel"

    /**
     * The executor runs each dispatched block on the Android main looper, so callers on other
     * threads can dispatch events.
     */
    val events: EventsDispatcher<EventListener> = EventsDispatcher(createExecutorOnMainLooper())

    /**
     * distinctUntilChanged drops a repeated equal Resource. doOnBeforeSubscribe asks coinManager
     * to load the in-app coin packages each time the chain is subscribed, so the balance is
     * fetched when observed rather than at construction.
     */
    val observableCoinResponse: ObservableData<Resource<UserCoinResponse>> = coinManager.coinPackages
        .distinctUntilChanged()
        .doOnBeforeSubscribe { coinManager.loadInAppCoinPackages() }
        .asLiveData()

    /**
     * The user's coin balance as text; null until the balance has loaded.
     */
    val coinsAmount: ObservableData<StringDesc?> = observableCoinResponse.mapData { response ->
        (response as? Resource.ResourceWithValue)?.value?.userCoinAmount?.toString()?.desc()
    }

    /**
     * Subscribed once at construction and disposed in onCleared. The same (pokemon, slot) pair
     * arriving twice in a row opens the reservation only once. Each distinct pair is logged to
     * analytics before openReservation is dispatched.
     */
    val reservationDisposable: Disposable = raidManager.reservationEvents
        .observeOn(mainScheduler)
        .distinctUntilChanged()
        .subscribe(
            onNext = { (pokemon, slot) ->
                reservationAnalytics.onReservationOpened()
                events.dispatchEvent { openReservation(pokemon, slot) }
            }
        )

    // region UI state
    val stateLiveData: MutableLiveData<State> = MutableLiveData(State.Loading)
    /**
     * This flag and the four below are plain projections of stateLiveData, so setting the state is
     * the only way to switch the visible section.
     */
    val displayFilter: LiveData<Boolean> = stateLiveData.map { it == State.Filter }
    val displayAdditionalCriteria: LiveData<Boolean> = stateLiveData.map { it == State.AdditionalCriteria }
    val displayLoading: LiveData<Boolean> = stateLiveData.map { it == State.Loading }
    val displayEmptyScreen: LiveData<Boolean> = stateLiveData.map { it == State.Error }
    val displayQueue: LiveData<Boolean> = stateLiveData.map { it == State.Queue }
    /**
     * isLoggedIn is read only when the state changes, so a login or logout shows here only after
     * the next state change.
     */
    val displayCoinAmount: LiveData<Boolean> = stateLiveData.map { state ->
        state != State.Loading && authManager.isLoggedIn()
    }
    // endregion

    private val mutableMessage: MutableLiveData<StringDesc?> = MutableLiveData(null)
    /**
     * A read-only view of mutableMessage for the binding.
     */
    val message: LiveData<StringDesc?> = mutableMessage

    val obleLixViewModel = ObleLixViewModel()

    /**
     * The title and message follow remote config values; null is the value paired with each source
     * until it supplies one.
     */
    val newsCardTitle: LiveData<String?> = LiveData(ReaktiveLiveData(raidConfig.autoJoinMessageTitle, null))
    val newsCardMessage: LiveData<String?> = LiveData(ReaktiveLiveData(raidConfig.autoJoinMessageDescription, null))

    // Remote config thresholds for the play sound option, highest first
    private val playSoundThresholds: List<Int> = run {
        // An empty config string means no thresholds. JSON that fails to parse is logged to
        // Crashlytics together with the raw string and then treated as empty. Example: "[10,50,3]"
        // parses to [10,50,3] and sorts to [50,10,3], so the highest threshold, 50, comes first.
        val json = raidConfig.remoteConfig.getString("raid_auto_join_play_sound_threshold")
        val thresholds = if (json.isEmpty()) {
            intArrayOf()
        } else {
            try {
                Json.decodeFromString(ListSerializer(Int.serializer()), json).toIntArray()
            } catch (e: Exception) {
                raidConfig.firebaseCrashlytics.logMessage("Auto Join Play Sound Threshold List Serialize Error Json: $json")
                raidConfig.firebaseCrashlytics.recordError(e)
                intArrayOf()
            }
        }
        thresholds.sortedDescending()
    }

    /**
     * Only the message decides this: a null or empty message hides the card, whatever the title
     * is.
     */
    val displayNewsCard: LiveData<Boolean> = newsCardMessage.map { !it.isNullOrEmpty() }

    /**
     * Always false for the background instance. Otherwise the remote config flag decides, read
     * once at construction.
     */
    val isBackgroundEnabled: Boolean =
        !isBackground && featureFlags.remoteConfig.getBoolean("raid_auto_join_background_enabled")

    /**
     * Built once from raidConfig's auto-join coin amount. Later cost updates from bindQueueInfo go
     * to criteria.baseCost, not to this text.
     */
    val activationCostText: MutableLiveData<StringDesc> = MutableLiveData(
        StringIds.raid_social_alert_message_replaceable_part.formatDesc(
            raidConfig.getRaidAutoJoinCoinAmount(),
            StringIds.currencyName().desc()
        )
    )

    // region queue status section
    val selectedPokemonText: MutableLiveData<StringDesc?> = MutableLiveData(null)
    /**
     * True once bindPokemonQueuePositions has set a non-null text.
     */
    val displaySelectedPokemonText: LiveData<Boolean> = selectedPokemonText.map { it != null }
    /**
     * Falls back to the auto_join_select_pokemons string while no pokemon are chosen.
     */
    val pokemonSelectorTitle: LiveData<StringDesc> = selectedPokemonText.map {
        it ?: StringIds.auto_join_select_pokemons.desc()
    }
    /**
     * True only for a non-null, non-empty list of queue positions.
     */
    val hasSelectedPokemons: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * checkQueueStatus replaces this with the background-mode heading when isBackground is set.
     */
    val queueItemsText: MutableLiveData<StringDesc> = MutableLiveData(StringIds.auto_join_information.desc())
    /**
     * Six items are created, but bindPokemonQueuePositions, activateAutoJoin and the slots mapping
     * only touch the first five.
     */
    val queueSlotItems: List<AutoJoinQueuePositionItemViewModel> = List(6) {
        AutoJoinQueuePositionItemViewModel(textHelper)
    }
    /**
     * Mutable and public. reservationSlots publishes this same list, and activateAutoJoin clears
     * it on a successful join.
     */
    val reservationSlotItems: MutableList<AutoJoinReservationSlotItemViewModel> = mutableListOf()
    val reservationSlots: MutableLiveData<List<AutoJoinReservationSlotItemViewModel>?> = MutableLiveData(null)
    val reservationSlotsLive: LiveData<List<AutoJoinReservationSlotItemViewModel>?> = reservationSlots
    val availableReservation: MutableLiveData<StringDesc?> = MutableLiveData(null)
    val upcomingReservation: MutableLiveData<StringDesc?> = MutableLiveData(null)
    val ongoingReservation: MutableLiveData<StringDesc?> = MutableLiveData(null)
    /**
     * A null or empty slot list hides the available reservations card.
     */
    val displayAvailableReservationsCard: LiveData<Boolean> = reservationSlotsLive.map { !it.isNullOrEmpty() }
    val displayUpcomingReservation: LiveData<Boolean> = upcomingReservation.map { it != null }
    val displayOngoingReservation: LiveData<Boolean> = ongoingReservation.map { it != null }

    // The queue screen's binding (fragment_auto_join_queue, shown in the Queue state) observes
    // ObservableData: these are the values above it shows. The news card shows with its message,
    // the filter card (the queue heading over the pokemon queued for) once pokemon are chosen, the
    // coin card (the balance) as the coin amount does, the booking banner with reservation slots.
    @JvmField val queueVisible: ObservableData<Boolean> = displayNewsCard.observable()
    /**
     * Each of these mirrors the LiveData it wraps through the private observable() helper, so the
     * two always carry the same value.
     */
    @JvmField val filterVisible: ObservableData<Boolean> = displaySelectedPokemonText.observable()
    @JvmField val coinVisible: ObservableData<Boolean> = displayCoinAmount.observable()
    @JvmField val bannerVisible: ObservableData<Boolean> = displayAvailableReservationsCard.observable()
    // The filter step's field label (fragment_auto_join_filter): it names the field, empty or with
    // a choice; the choice itself is the detail line under it (selectedPokemonText).
    @JvmField val labelText: LiveData<StringDesc> = selectedPokemonText.map { PokemonSelectorTitleFunction(it) }
    /**
     * Follows queueItemsText, which is the information heading or the background-mode heading.
     */
    @JvmField val headerText: ObservableData<StringDesc> = queueItemsText.observable()
    /**
     * Null while no pokemon are chosen, because it follows selectedPokemonText.
     */
    @JvmField val footerText: ObservableData<StringDesc> = selectedPokemonText.observable()
    // Whether the queue alerts play a sound; on until the user turns it off.
    @JvmField val isSoundEnabled: MutableObservableData<Boolean> = MutableObservableData(true)
    // The five selected pokemon's queue rows: name over queue position, hidden while empty. Last
    // first: the binding puts slots[4] in the top row and slots[0] in the bottom one, so reversed
    // here the rows read in pick order from the top.
    @JvmField val slots: List<ClanViewModel> = queueSlotItems.take(5).reversed().map { slot ->
        ClanViewModel(
            slot.nameText.map { it != null }.observable(),
            slot.nameText.observable(),
            slot.positionText.observable()
        )
    }
    // endregion

    private var slotPlaySoundThresholds: List<Int> = List(5) { playSoundThresholds.firstOrNull() ?: 0 }

    // region request additional criteria section
    val additionalCriteriaViewModel = AutoJoinAdditionalCriteriaViewModel(
        isBackground,
        isEditing,
        raidConfig,
        raidManager,
        subscriptionManager,
        subscriptionAnalytics,
        textHelper,
        { criteria -> activateAutoJoin(criteria) },
        featureFlags,
        countryProvider,
        logger
    )
    // endregion

    val adsEnabled: LiveData<Boolean> =
        stateLiveData.mergeWith(LiveData(ReaktiveLiveData(raidConfig.autoJoinAdsEnabled, false))) { state, isEnabled ->
            state == State.Queue && isEnabled
        }
    /**
     * Every true that adsEnabled delivers, whether from entering Queue or from the config source
     * changing, dispatches showAd once. The observer is closed in onCleared.
     */
    private var adsEnabledObserver = adsEnabled.addCloseableObserver { enabled ->
        if (enabled) {
            events.dispatchEvent { showAd() }
        }
    }
    /**
     * Starts false.
     */
    val isCoinPackagesReady: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * One flag for each of the five slots, reset to all false by a successful deactivation.
     */
    private var playedSoundFlags: List<Boolean> = List(5) { false }

    /**
     * Polls the queue after the given delay and retries up to 10 times before the error path. A
     * room from the server ends polling, and a still-queued reply schedules the next poll. Any
     * other reply, or a final error, falls back to a full checkQueueStatus. Each poll replaces
     * pollDisposable from inside its own callback, so the loop does not nest calls on the stack.
     */
    private fun pollQueue(delay: Long) {
        pollDisposable?.dispose()
        pollDisposable = raidManager.pollQueue(delay)
            .retry(10)
            .observeOn(mainScheduler)
            .subscribe(
                onError = {
                    errorReporter.recordError(it)
                    checkQueueStatus()
                },
                onSuccess = { response ->
                    // a room the queue placed the user in opens (the poll stops there)
                    val room = response.lastRoom
                    if (response.isSuccess && room != null) events.dispatchEvent(ReservationDisposableFunction(room)) else
                    if (response.isInQueue == true) {
                        // Only positions change here. The chosen pokemon and their names stay as
                        // checkQueueStatus or activateAutoJoin bound them.
                        bindPolledPositions(response.positionList)
                        // Example: a refreshFrequencyMs of 3000 polls again after 3 s, and a
                        // missing value polls after 5000 ms.
                        pollQueue(response.refreshFrequencyMs ?: 5000L)
                    } else {
                        // The user is neither queued nor placed, so the full status is fetched
                        // again, which decides between Filter and Error.
                        checkQueueStatus()
                    }
                }
            )
    }

    /**
     * Joins the queue with the current queuePositions and the chosen criteria. A null criteria
     * sends every option as null and no coupons. The request is retried once. A network error
     * moves to Error with a retry that repeats this call with the same criteria. A reply is either
     * a successful join, which starts polling, or a result code that is mapped to a screen and a
     * message below.
     */
    fun activateAutoJoin(additionalCriteria: AutoJoinAdditionalCriteriaViewModel.Result?) {
        stateLiveData.value = State.Loading
        // Loading is already set, so a null queuePositions leaves the screen at Loading.
        val positions = queuePositions ?: return
        // Ids are taken in the user's pick order and sent index by index with primaryIds.
        val pokemonIds = positions.map { it.id }
        val primaryIds = queuePositions?.map { it.primaryId } ?: List(pokemonIds.size) { null }
        // Recorded before the request, so it is set even when the join then fails.
        raidManager.eventLogger.putBoolean("user_started_auto_join", true)
        pollDisposable?.dispose()
        // Only coupon ids are sent. The full Coupon objects are used for analytics after a
        // successful join.
        val coupons = additionalCriteria?.selectedCoupons?.map { it.id } ?: emptyList()
        pollDisposable = raidManager.joinQueue(
            pokemonIds,
            primaryIds,
            additionalCriteria?.selectedGymTeam,
            additionalCriteria?.selectedWeatherBoost,
            additionalCriteria?.selectedOnlyVerifiedRooms,
            additionalCriteria?.selectedMinHostRating,
            additionalCriteria?.selectedOnlyVerifiedHosts,
            additionalCriteria?.selectedMinGuestRating,
            additionalCriteria?.selectedMinGuestLevel,
            additionalCriteria?.selectedVideoDiscount,
            coupons,
            additionalCriteria?.selectedRoomCapacity
        )
            .retry(1)
            .observeOn(mainScheduler)
            .subscribe(
                onError = {
                    autoJoinAnalytics.reportActivateFailed(errorCategory(it))
                    errorReporter.recordError(it)
                    stateLiveData.value = State.Error
                    obleLixViewModel.show(
                        DrawableIds.ic_error,
                        StringIds.auto_join_activation_error_title.desc(),
                        mainButtonTitle = StringIds.retry.desc(),
                        mainButtonClick = { activateAutoJoin(additionalCriteria) }
                    )
                },
                onSuccess = { response ->
                    if (response.isSuccess) {
                        // Success path: analytics first, then a reset of the screen to a fresh
                        // queue view.
                        logger.debug(tag, "Joined to Auto Join")
                        autoJoinAnalytics.tracker.logEventWithParams("pt_auto_join_activated")
                        // One usage event is sent for each coupon that went with the successful
                        // join.
                        additionalCriteria?.selectedCoupons?.forEach {
                            couponAnalytics.trackCouponUsed(it, CouponAnalytics.CouponUsageType.AutoJoin)
                        }
                        stateLiveData.value = State.Queue
                        // Cleared before the list is emptied. The setter restyles and republishes
                        // the old slots, and the next two lines then hide and empty them.
                        selectedReservationSlot = null
                        reservationSlots.value = null
                        reservationSlotItems.clear()
                        // Each of the five slots shows "..." until a poll reports its position.
                        // bindPolledPositions keeps "..." for a pokemon that a poll leaves out.
                        for (index in 0 until 5) {
                            queueSlotItems[index].positionText.value = "...".desc()
                        }
                        // Choosing the negative button stores the flag, so later activations skip
                        // this dialog.
                        if (!raidManager.eventLogger.getBoolean("autojoin_information_never_show_again", false)) {
                            val dialog = DialogDefinition(
                                title = StringIds.auto_join_wait.desc(),
                                message = if (isBackground) {
                                    StringIds.auto_join_background_info.desc()
                                } else {
                                    // The foreground text includes the currency name, while the
                                    // background text takes no argument.
                                    StringIds.auto_join_info.formatDesc(StringIds.currencyName().desc())
                                },
                                positiveButton = StringIds.ok.desc(),
                                negativeButton = StringIds.auto_join_information_dont_show_again.desc(),
                                onNegativeButtonClicked = {
                                    raidManager.eventLogger.putBoolean("autojoin_information_never_show_again", true)
                                }
                            )
                            events.dispatchEvent { showDialog(dialog) }
                        }
                        // Polling starts at once, without waiting for the information dialog.
                        pollQueue(response.refreshFrequencyMs ?: 5000L)
                    } else {
                        // Error codes returned by the join queue endpoint
                        when (response.resultCode) {
                            // Result code 7 is treated as too few coins. The screen returns to the
                            // criteria step, and the dialog gets the base cost that bindQueueInfo
                            // set. A missing canWatchVideo counts as false.
                            7 -> {
                                logger.debug(tag, "Auto join activation failed, insufficient coins: $response")
                                autoJoinAnalytics.reportActivateFailure(AutoJoinAnalytics.AutoJoinActivateFailureReason.InsufficientCoin)
                                stateLiveData.value = State.AdditionalCriteria
                                val canWatchVideo = response.canWatchVideo
                                events.dispatchEvent {
                                    showInsufficientCoinDialog(
                                        additionalCriteriaViewModel.baseCost.value,
                                        canWatchVideo == true
                                    )
                                }
                            }
                            // Codes 9 and 10 both send the user back to the filter step, each with
                            // its own prompt.
                            9 -> {
                                logger.debug(tag, "Auto join activation failed, location required: $response")
                                autoJoinAnalytics.reportActivateFailure(AutoJoinAnalytics.AutoJoinActivateFailureReason.LocationRequired)
                                stateLiveData.value = State.Filter
                                events.dispatchEvent { showLocationRequired() }
                            }
                            10 -> {
                                logger.debug(tag, "Auto join activation failed, location required: $response")
                                autoJoinAnalytics.reportActivateFailure(AutoJoinAnalytics.AutoJoinActivateFailureReason.InvalidRegion)
                                stateLiveData.value = State.Filter
                                events.dispatchEvent { showRegionNotAllowed() }
                            }
                            // Code 12: the server's message is shown when present, otherwise the
                            // stock text about unavailable pokemon.
                            12 -> {
                                logger.debug(tag, "Auto join activation failed, pokemon is/are unavailable: $response")
                                autoJoinAnalytics.reportActivateFailure(AutoJoinAnalytics.AutoJoinActivateFailureReason.UnavailablePokemon)
                                stateLiveData.value = State.Filter
                                events.dispatchEvent {
                                    showError(response.message?.desc() ?: StringIds.auto_join_pokemon_unavailable.desc())
                                }
                            }
                            // Codes 14 to 17 are coupon failures. Each one returns to the criteria
                            // step, shows its coupon message and clears the chosen coupons, so a
                            // retry does not send them again.
                            14 -> {
                                autoJoinAnalytics.reportActivateFailure(AutoJoinAnalytics.AutoJoinActivateFailureReason.CouponNotFound)
                                stateLiveData.value = State.AdditionalCriteria
                                events.dispatchEvent { showError(StringIds.coupon_not_found.desc()) }
                                additionalCriteriaViewModel.clearSelectedCoupons()
                            }
                            15 -> {
                                autoJoinAnalytics.reportActivateFailure(AutoJoinAnalytics.AutoJoinActivateFailureReason.CouponExpired)
                                stateLiveData.value = State.AdditionalCriteria
                                events.dispatchEvent { showError(StringIds.coupon_expired.desc()) }
                                additionalCriteriaViewModel.clearSelectedCoupons()
                            }
                            16 -> {
                                autoJoinAnalytics.reportActivateFailure(AutoJoinAnalytics.AutoJoinActivateFailureReason.CouponAlreadyUsed)
                                stateLiveData.value = State.AdditionalCriteria
                                events.dispatchEvent { showError(StringIds.coupon_already_used.desc()) }
                                additionalCriteriaViewModel.clearSelectedCoupons()
                            }
                            17 -> {
                                autoJoinAnalytics.reportActivateFailure(AutoJoinAnalytics.AutoJoinActivateFailureReason.InvalidCouponType)
                                stateLiveData.value = State.AdditionalCriteria
                                events.dispatchEvent { showError(StringIds.coupon_invalid_type.desc()) }
                                additionalCriteriaViewModel.clearSelectedCoupons()
                            }
                            else -> {
                                // Covers every other code. Its retry button re-checks the queue
                                // status instead of repeating the activation, unlike the retry
                                // after a network error.
                                logger.debug(tag, "Auto join activation failed: $response")
                                autoJoinAnalytics.reportActivateFailure(AutoJoinAnalytics.AutoJoinActivateFailureReason.ServerError)
                                stateLiveData.value = State.Error
                                obleLixViewModel.show(
                                    DrawableIds.ic_error,
                                    response.message?.desc() ?: StringIds.auto_join_activation_error_title.desc(),
                                    mainButtonTitle = StringIds.retry.desc(),
                                    mainButtonClick = { checkQueueStatus() }
                                )
                            }
                        }
                    }
                }
            )
    }

    /**
     * Shows Loading, cancels any running poll, and fetches the queue info with up to 10 retries.
     * bindQueueInfo always runs first on a reply. A queued user goes to Queue and polling. A
     * successful reply with no queue goes to Filter and prepares coin packages. Any other reply,
     * or a final error, goes to Error with a retry that calls this method again.
     */
    fun checkQueueStatus() {
        stateLiveData.value = State.Loading
        pollDisposable?.dispose()
        pollDisposable = raidManager.repository.getQueueInfo()
            .retry(10)
            .subscribe(
                onError = {
                    autoJoinAnalytics.reportQueueCheckFailed(errorCategory(it))
                    errorReporter.recordError(it)
                    stateLiveData.value = State.Error
                    obleLixViewModel.show(
                        DrawableIds.ic_error,
                        StringIds.auto_join_queue_fetch_error_title.desc(),
                        mainButtonTitle = StringIds.retry.desc(),
                        mainButtonClick = { checkQueueStatus() }
                    )
                },
                onSuccess = { response ->
                    bindQueueInfo(response)
                    queueItemsText.value = if (isBackground) {
                        StringIds.auto_join_background_mode_heading.desc()
                    } else {
                        StringIds.auto_join_information.desc()
                    }

                    if (response.isInQueue == true) {
                        // dex and variant are parallel lists, rebuilt into queue positions in the
                        // server's order.
                        val pokemonIds = response.dex
                        // Padded with null where variant is shorter. Example: dex [150, 25] and
                        // variant [3] give primaryIds [3, null].
                        val primaryIds = List(pokemonIds?.size ?: 0) { index ->
                            response.variant?.getOrNull(index)
                        }
                        // A null dex gives null positions, which clears all five slots. An unknown
                        // name becomes an empty string.
                        val positions = pokemonIds?.zip(primaryIds) { id, primaryId ->
                            QueuePositionItem(id, primaryId, textHelper.getPokemonName(id, variantId = primaryId) ?: "")
                        }
                        bindPokemonQueuePositions(positions)
                        stateLiveData.value = State.Queue
                        // Every slot goes back to the highest configured threshold, or to 0 when
                        // none is configured.
                        slotPlaySoundThresholds = List(5) { playSoundThresholds.firstOrNull() ?: 0 }
                        pollQueue(response.refreshFrequencyMs ?: 5000L)
                    } else if (response.isSuccess) {
                        coinPackageVariant = response.experiment
                        // Only when the server sends packages. Otherwise coinPackages and
                        // billingItems keep what they held before.
                        response.inAppPackages?.let { prepareCoinPackages(it) }
                        stateLiveData.value = State.Filter
                    } else {
                        // The analytics reason depends only on whether the server sent a message.
                        errorReporter.recordError(AutoJoinAnalytics.AutoJoinQueueCheckFailedServerError(response.message))
                        val reason = if (response.message == null) {
                            AutoJoinAnalytics.AutoJoinQueueCheckFailureReason.ServerError
                        } else {
                            AutoJoinAnalytics.AutoJoinQueueCheckFailureReason.ServerErrorWithMessage
                        }
                        autoJoinAnalytics.reportQueueCheckFailed(reason.value)
                        stateLiveData.value = State.Error
                        obleLixViewModel.show(
                            DrawableIds.ic_error,
                            response.message?.desc() ?: StringIds.auto_join_queue_fetch_error_title.desc(),
                            mainButtonTitle = StringIds.retry.desc(),
                            mainButtonClick = { checkQueueStatus() }
                        )
                    }
                }
            )
    }

    // Copies the option costs and the user's state from the queue info into the criteria screen
    private fun bindQueueInfo(response: QueueInfoResponse) {
        // Overwrites every criteria field on each call, so nothing from an earlier response
        // survives. A paid option is enabled only when its cost is present and its enabled flag is
        // true, and missing costs fall back to a configured amount, 0 or a 4.5 rating.
        val criteria = additionalCriteriaViewModel
        val guestInfo = response.userInfo
        criteria.userLevel = guestInfo?.level
        criteria.guestRaidCount = guestInfo?.raidCount
        criteria.userRating = guestInfo?.guestRating

        val costs = response.costs
        // The base cost falls back to the same config amount as activationCostText.
        criteria.baseCost.value = costs?.baseCost ?: raidConfig.getRaidAutoJoinCoinAmount()

        val roomCapacityCost = costs?.roomCapacity?.cost
        criteria.roomCapacityCost = roomCapacityCost
        // Both conditions are needed: an enabled flag with no cost still hides the room capacity
        // option.
        criteria._isRoomCapacityEnabled.value =
            roomCapacityCost != null && costs?.roomCapacity?.enabled == true

        val teamCost = costs?.gymTeam?.cost
        criteria.gymTeamCost = teamCost
        criteria._isGymTeamEnabled.value = teamCost != null && costs?.gymTeam?.enabled == true

        val weatherBoostedCost = costs?.weatherBoost?.boostedCost
        criteria.weatherBoostActiveCost = weatherBoostedCost
        val isWeatherBoostedAvailable =
            weatherBoostedCost != null && costs?.weatherBoost?.boostedEnabled == true
        criteria.isWeatherBoostedAvailable = isWeatherBoostedAvailable
        val weatherNotBoostedCost = costs?.weatherBoost?.nonBoostedCost
        criteria.weatherBoostInactiveCost = weatherNotBoostedCost
        val isWeatherNotBoostedAvailable =
            weatherNotBoostedCost != null && costs?.weatherBoost?.nonBoostedEnabled == true
        criteria.isWeatherNotBoostedAvailable = isWeatherNotBoostedAvailable
        // The weather option shows if either the boosted or the non-boosted variant is available.
        criteria._isWeatherBoostEnabled.value = isWeatherBoostedAvailable || isWeatherNotBoostedAvailable

        // The cost defaults to 0, but the option is enabled only by an explicit enabled flag.
        criteria.onlyVerifiedRoomsCost.value = costs?.verifiedRooms?.cost ?: 0
        criteria._isOnlyVerifiedRoomsEnabled.value = costs?.verifiedRooms?.enabled == true

        criteria.minHostRatingCost.value = costs?.minHostRating?.cost ?: 0
        // Example: a missing rating gives 4.5, and the option label is built from "4.5".
        criteria.minHostRating = costs?.minHostRating?.rating ?: 4.5
        criteria._isMinHostRatingEnabled.value = costs?.minHostRating?.enabled == true
        criteria._minHostRatingOption.value =
            StringIds.auto_join_min_host_rating.formatDesc(criteria.minHostRating.toString())
        // The hint needs freeIfHighRating to be true. A cost of 0 picks the free wording and any
        // other cost picks the plain hint. When the flag is false or missing, there is no hint.
        criteria._minHostRatingInfoText.value = if (costs?.minHostRating?.freeIfHighRating == true) {
            if (criteria.minHostRatingCost.value == 0) {
                StringIds.auto_join_min_host_rating_free_hint.formatDesc(criteria.minHostRating.toString())
            } else {
                StringIds.auto_join_min_host_rating_hint.formatDesc(criteria.minHostRating.toString())
            }
        } else {
            null
        }

        criteria.onlyVerifiedHostsCost.value = costs?.verifiedHosts?.cost ?: 0
        criteria._isOnlyVerifiedHostsEnabled.value = costs?.verifiedHosts?.enabled == true
        criteria._onlyVerifiedHostsInfoText.value = if (costs?.verifiedHosts?.freeIfVerified == true) {
            if (criteria.onlyVerifiedHostsCost.value == 0) {
                StringIds.auto_join_verified_hosts_free_hint.desc()
            } else {
                StringIds.auto_join_verified_hosts_hint.desc()
            }
        } else {
            null
        }

        // Free options are preselected when enabled in remote config
        criteria.isMinHostRatingSelected.value = criteria.minHostRatingCost.value == 0 &&
            raidConfig.remoteConfig.getBoolean("auto_join_auto_select_free_options")
        // A missing cost counts as 0 here. So with the remote flag on, an option whose cost is
        // absent is also preselected.
        criteria.isOnlyVerifiedHostsSelected.value = criteria.onlyVerifiedHostsCost.value == 0 &&
            raidConfig.remoteConfig.getBoolean("auto_join_auto_select_free_options")

        criteria.minGuestRatingCost.value = costs?.minGuestRating?.cost ?: 0
        criteria.minGuestRating = costs?.minGuestRating?.rating ?: 4.5
        criteria._isMinGuestRatingEnabled.value = costs?.minGuestRating?.enabled == true
        criteria._minGuestRatingOption.value =
            StringIds.auto_join_min_guest_rating.formatDesc(criteria.minGuestRating.toString())

        // Levels missing either a level or a cost are dropped. Example: [(10, 5), (null, 3), (20,
        // null)] becomes [(10, 5)].
        val guestLevelCosts = costs?.minGuestLevel?.levels
            ?.filter { it.cost != null && it.level != null }
            ?.map { AutoJoinAdditionalCriteriaViewModel.LevelCost(it.level!!, it.cost!!) }
        criteria.minGuestLevelOptions = guestLevelCosts
        // Needs at least one usable level as well as the enabled flag.
        criteria._isMinGuestLevelEnabled.value =
            !guestLevelCosts.isNullOrEmpty() && costs?.minGuestLevel?.enabled == true

        val videoDiscount = costs?.videoDiscount
        if (videoDiscount != null) {
            // While editing, the discount stays available even if the server has disabled it.
            criteria._isVideoDiscountAvailable.value = videoDiscount.enabled || criteria.isEditing
            criteria.videoDiscountAmount.value = videoDiscount.cost
            // Example: not watched and not editing shows the watch-video button, left unselected.
            // Once watched, or while editing, the button is hidden and the discount counts as
            // selected.
            if (!videoDiscount.watched && !criteria.isEditing) {
                criteria.isWatchVideoVisible.value = true
                criteria.isVideoDiscountSelected.value = false
            } else {
                criteria.isWatchVideoVisible.value = false
                criteria.isVideoDiscountSelected.value = true
            }
        } else {
            // With no video discount in the response, everything related to it is turned off.
            criteria._isVideoDiscountAvailable.value = false
            criteria.isWatchVideoVisible.value = false
            criteria.isVideoDiscountSelected.value = false
        }

        criteria.criteriaNotice.value = response.criteriaNotice
        // Only the Usable state counts as subscribed. A missing subscription info counts as not
        // subscribed.
        criteria._isSubscribed.value = response.subscriptionInfo?.state == SubscriptionState.Usable

        val subscriptionInfo = response.subscriptionInfo
        criteria.subscriptionInfo = subscriptionInfo
        // A status card is built only when subscription info is present, and its click goes back
        // to the criteria view model.
        criteria._subscriptionStatusInfo.value = subscriptionInfo?.let { info ->
            SubscriptionStatusInfoViewModel(
                { criteria.onSubscriptionStatusInfoClicked() },
                info,
                StringIds.subscription_status_info_button_ok.desc(),
                StringIds.subscription_status_info_title.desc(),
                StringIds.subscription_status_info_star_message.desc(),
                true
            )
        }
    }

    /**
     * Stores the packages, then queries store details for their SKUs. Any earlier query is
     * cancelled first. The query times out after 5000 ms on the computation scheduler and hands
     * its result back on the main scheduler. A failure or timeout is only reported, leaving
     * billingItems unchanged.
     */
    private fun prepareCoinPackages(packages: List<CoinPackageMetaItem>) {
        coinPackages = packages
        coinPackagesDisposable?.dispose()
        coinPackagesDisposable = iabQueryHelper.querySkuDetails(packages.map { it.sku })
            .timeout(5000L, computationScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                onError = {
                    errorReporter.recordError(it)
                },
                onSuccess = {
                    billingItems = it
                }
            )
    }

    /**
     * Leaves the queue with up to 10 retries, replacing any running poll. On success the screen
     * returns to Filter with the sound flags and thresholds reset. Result code 11, reported as
     * JoinedARoom, goes back to Queue and polls after 5000 ms, where pollQueue's lastRoom branch
     * can open the room. Other failures show Error with a retry that calls this method again.
     */
    fun deactivateAutoJoin() {
        stateLiveData.value = State.Loading
        pollDisposable?.dispose()
        pollDisposable = raidManager.repository.leaveQueue()
            .retry(10)
            .subscribe(
                onError = {
                    autoJoinAnalytics.reportDeactivateFailed(errorCategory(it))
                    stateLiveData.value = State.Error
                    obleLixViewModel.show(
                        DrawableIds.ic_error,
                        StringIds.auto_join_deactivation_error_title.desc(),
                        mainButtonTitle = StringIds.retry.desc(),
                        mainButtonClick = { deactivateAutoJoin() }
                    )
                },
                onSuccess = { response ->
                    if (response.isSuccess) {
                        autoJoinAnalytics.tracker.logEventWithParams("pt_auto_join_deactivated")
                        stateLiveData.value = State.Filter
                        playedSoundFlags = List(5) { false }
                        slotPlaySoundThresholds = List(5) { playSoundThresholds.firstOrNull() ?: 0 }
                    } else if (response.resultCode == 11) {
                        val reason = AutoJoinAnalytics.AutoJoinDeactivateFailureReason.JoinedARoom
                        autoJoinAnalytics.reportDeactivateFailed(reason.value)
                        stateLiveData.value = State.Queue
                        pollQueue(5000L)
                    } else {
                        val reason = AutoJoinAnalytics.AutoJoinDeactivateFailureReason.ServerError
                        autoJoinAnalytics.reportDeactivateFailed(reason.value)
                        stateLiveData.value = State.Error
                        obleLixViewModel.show(
                            DrawableIds.ic_error,
                            response.message?.desc() ?: StringIds.auto_join_deactivation_error_title.desc(),
                            mainButtonTitle = StringIds.retry.desc(),
                            mainButtonClick = { deactivateAutoJoin() }
                        )
                    }
                }
            )
    }

    /**
     * The remote flag is read fresh on each press and, unlike isBackgroundEnabled, does not check
     * isBackground.
     */
    fun onBackButtonClicked() {
        if (stateLiveData.value == State.Queue &&
            featureFlags.remoteConfig.getBoolean("raid_auto_join_background_enabled")
        ) {
            events.dispatchEvent { showContinueOnBackgroundDialog() }
        } else {
            events.dispatchEvent { close() }
        }
    }

    fun onCoinAmountClicked() {
        logger.debug(tag, "User Coin Amount clicked")
        events.dispatchEvent { openCoinShop() }
    }

    /**
     * Example: a slot at position 87, or exactly 100, dispatches the warning. When every slot is
     * above 100 or has no position, the app moves to the background directly.
     */
    fun onContinueOnBackgroundButtonClicked() {
        // Warn when a selected pokemon is within the first 100 queue positions
        val isCloseToTop = queueSlotItems.any { slot ->
            val position = slot.queuePositionItem?.userCount
            position != null && position.toInt() <= 100
        }
        if (isCloseToTop) {
            events.dispatchEvent { showQueuePositionWarning() }
        } else {
            events.dispatchEvent { moveToBackground() }
        }
    }

    fun onSelectPokemonFieldClicked() {
        events.dispatchEvent { openPokemonSelector() }
    }

    fun onDeactivateButtonClicked() {
        events.dispatchEvent { showDeactivateConfirmation() }
    }

    /**
     * A background instance with a live poll keeps it instead of starting over. A null
     * pollDisposable does not count as live. Otherwise the status reloads unless the user is in
     * Filter or AdditionalCriteria, whose choices stay as they are.
     */
    fun loadQueueStatus() {
        if (isBackground && pollDisposable?.isDisposed == false) {
            return
        }
        if (stateLiveData.value !in arrayOf(State.Filter, State.AdditionalCriteria)) {
            checkQueueStatus()
        }
    }

    /**
     * Uses the same state check as loadQueueStatus, so the filter and criteria steps are never
     * reset to Loading here.
     */
    fun stopQueueStatusUpdates() {
        if (stateLiveData.value !in arrayOf(State.Filter, State.AdditionalCriteria)) {
            pollDisposable?.dispose()
            stateLiveData.value = State.Loading
        }
    }

    /**
     * Stores the chosen pokemon and fills the summary text and the five slots. Names are joined
     * with ", ", so Pikachu and Mewtwo give "Pikachu, Mewtwo". A pokemon whose name is unknown is
     * left out of the text but still bound to its slot. A null list gives null text, while an
     * empty list gives an empty, non-null text.
     */
    fun bindPokemonQueuePositions(positions: List<QueuePositionItem>?) {
        queuePositions = positions
        hasSelectedPokemons.value = !positions.isNullOrEmpty()
        selectedPokemonText.value = positions?.mapNotNull { pokemon ->
            textHelper.getPokemonName(pokemon.id, variantId = pokemon.primaryId)
        }?.joinToString()?.desc()
        // Picks beyond the fifth are ignored, and slots without a pick are bound to null.
        for (slot in 0 until 5) {
            val position = positions?.getOrNull(slot)
            queueSlotItems[slot].bind(
                if (position != null) AutoJoinQueuePositionItem(position.id, position.primaryId) else null
            )
        }
        // The criteria screen gets the same joined names, computed again from the same list.
        additionalCriteriaViewModel.selectedPokemonText.value = positions?.mapNotNull { pokemon ->
            textHelper.getPokemonName(pokemon.id, variantId = pokemon.primaryId)
        }?.joinToString()?.desc()
    }

    /**
     * Closes the ads observer and disposes every subscription this class holds before the base
     * class clears.
     */
    override fun onCleared() {
        adsEnabledObserver.close()
        reservationDisposable.dispose()
        pollDisposable?.dispose()
        coinPackagesDisposable?.dispose()
        super.onCleared()
    }

    /**
     * Shows each queued pokemon's place from a poll: a slot takes the polled item of its own
     * pokemon (and form), so the names stay as chosen; a pokemon the poll leaves out keeps "...".
     */
    private fun bindPolledPositions(positions: List<AutoJoinQueuePositionItem>?) {
        // Slots that have no queued pokemon are skipped. The first polled item with the same dex
        // wins if its variant is null or equal. Example: queued dex 25 with variant 2 matches a
        // polled (25, null) or (25, 2), but not (25, 3).
        for (slot in queueSlotItems) {
            val queued = slot.queuePositionItem ?: continue
            val polled = positions?.firstOrNull { it.dex == queued.dex && (it.variant == null || it.variant == queued.variant) }
            if (polled != null) slot.bind(AutoJoinQueuePositionItem(queued.dex, queued.variant, polled.userCount))
        }
    }

    // region the floating window's names
    /** The queue heading, the window's status text: its menu is set up again as it changes. */
    val statusText: LiveData<StringDesc> get() = queueItemsText
    /**
     * These are aliases that return the same objects as the properties they name.
     */
    val coinResponseLiveData: ObservableData<Resource<UserCoinResponse>> get() = observableCoinResponse
    val additionalCriteria: AutoJoinAdditionalCriteriaViewModel get() = additionalCriteriaViewModel
    /** The queued pokemon's slots, whose position text the window's badge shows. */
    val positionFlows: List<AutoJoinQueuePositionItemViewModel> get() = queueSlotItems

    /** Reloads the queue status unless a live background poll is already running. */
    fun refreshQueueStatus() = loadQueueStatus()

    /** Stops the queue updates and shows loading until the next refresh. */
    fun resetToLoading() = stopQueueStatusUpdates()
    // endregion

    @Suppress("UNCHECKED_CAST")
    private fun <T> LiveData<out T?>.observable(): ObservableData<T> =
        ObservableData(ld() as androidx.lifecycle.LiveData<T?>)

    companion object {
        // Vibration pattern in milliseconds
        @JvmField
        val VIBRATION_PATTERN = longArrayOf(0L, 120L, 30L, 120L, 30L, 140L, 30L, 220L, 100L, 400L, 5000L)
    }
}
