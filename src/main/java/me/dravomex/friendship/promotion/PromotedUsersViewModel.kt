/*
 * Loads the promoted users from the friendship manager's promoted-users stream into a state value,
 * and each loaded response fills the list, the price, the coupon state and the add button's flags.
 * The shown price comes from the last response's coin amount and the selected coupons, so picking
 * coupons changes the add button and price texts without a new request. A tap on add goes through
 * login, then profile verification, then one of three paths: promote at once, show the
 * rewarded-video dialog, or show the add-to-list dialog. Every outcome reaches the screen as an
 * event run on the main looper, and all subscriptions are held until onCleared disposes them.
 */
package me.dravomex.friendship.promotion

import ads.RewardedVideoListener
import alert.support.CountryProvider
import alert.support.DialogDefinition
import analytics.core.AnalyticsService
import app.core2.AppModeChecks
import app.core2.AppState
import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.disposable.Disposable
import app.friendship.VivillonPreferences
import app.logging.Logger2 as Logger
import app.logging2.ErrorReporter
import app.observable.MutableObservableData
import app.observable.ObservableData
import app.observable.compose
import app.observable.map
import app.observable.mediatorOf
import app.observable.mergeWith
import app.resource.Resource
import app.store.PreferenceStore
import app.util.errorCategory
import auth.AuthManager
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.doOnBeforeSubscribe as doOnSubscribe
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.doOnBeforeFinally
import com.badoo.reaktive.single.doOnBeforeSubscribe
import com.badoo.reaktive.single.observeOn
import com.badoo.reaktive.single.subscribe
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.app.FeatureFlags
import me.dravomex.coupon.CouponAnalytics
import me.dravomex.friendship.FriendshipAnalytics
import me.dravomex.friendship.FriendshipManager
import me.dravomex.network.model.Coupon
import me.dravomex.network.model.PromotedUserItem
import me.dravomex.network.model.PromotedUsersResponse
import me.dravomex.network.model.UserPromotionType
import me.dravomex.raid.active.announcement.AnnouncementBannerViewModel
import me.dravomex.raid.active.announcement.AnnouncementConfig
import me.dravomex.subscription.SubscriptionIntroductionDialogViewModel
import me.dravomex.utils.TextHelper
import me.dravomex.utils.countDownTimer
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import app.icons.DrawableIds
import app.icons.StringIds
import app.observable.StringResolver
import recognition.toStateLiveData

/**
 * The promoted users list: loads the users promoted in the user's Vivillon country, and adds the
 * user to the list with coins (less the selected coupons) or a rewarded video.
 */
class PromotedUsersViewModel(
    @JvmField val friendshipManager: FriendshipManager,
    errorReporter: ErrorReporter,
    val friendshipAnalytics: FriendshipAnalytics,
    val preferences: VivillonPreferences,
    val textHelper: TextHelper,
    val localeInfo: CountryProvider,
    val featureFlags: FeatureFlags,
    val authManager: AuthManager,
    logger: Logger,
    couponAnalytics: CouponAnalytics,
    analyticsService: AnalyticsService,
    announcementConfig: AnnouncementConfig,
    announcementStorage: PreferenceStore,
) : BaseStatefulDataViewModel<PromotedUsersResponse>(
    authProvider = authManager,
    logger = logger,
), RewardedVideoListener {

    /**
     * What this view model asks its screen to do; each call is queued through eventsDispatcher
     * rather than made directly.
     */
    interface PromotedUsersEvents {
        fun showPromotedUsersDialog(viewModel: PromotedUsersDialogViewModel)
        fun promoteUserFromReward()
        fun openUserCoin()
        fun showFloatingWindowStarter()
        fun openSearchTrainers()
        fun showRewardedVideo()
        fun showCouponPicker(selectedCoupons: List<Coupon>, type: Coupon.Type)
        fun openConversation(userId: Int, username: String)
        fun openUserProfile(userId: Int, username: String)
        fun openCountrySelector()
        fun showAuthenticationRequired()
        fun openSubscriptionPackets()
        fun showWarning(resolver: StringDesc)
        fun showSuccessMessage()
        fun showMessage(message: StringDesc)
        fun copyToClipboard(message: StringDesc, text: String?)
        fun showSubscriptionIntroduction(viewModel: SubscriptionIntroductionDialogViewModel)
        fun openUserDetails(userId: Int)
        fun openLogin()
        fun openVerifyProfile()
        fun openDialog(definition: DialogDefinition)
        fun openUrl(url: String)
    }

    /**
     * Events go to a main-looper executor, so handlers run on the main thread even when sent from
     * a subscription callback.
     */
    @JvmField
    val eventsDispatcher = EventsDispatcher<PromotedUsersEvents>(createExecutorOnMainLooper())

    override val tag = "PromotedUsersViewModel"

    override fun isAuthRequired(): Boolean = true

    /**
     * Shared with every item view model through itemFactory, and also holds the countdown, promote
     * and remove subscriptions; one dispose in onCleared ends all of them.
     */
    private val disposables = CompositeDisposable()

    /**
     * The running countdown alone, kept apart so the next onDataLoaded can stop it before starting
     * another; it also stays in disposables.
     */
    private var countdownDisposable: Disposable? = null

    @JvmField
    val announcementBannerViewModel = AnnouncementBannerViewModel(
        storage = announcementStorage,
        announcementConfig = announcementConfig,
        analytics = analyticsService,
        logger = logger
    )

    /**
     * Checked each time it is read, so it follows the current app mode instead of fixing it at
     * construction.
     */
    val subscriptionEnabled: Boolean get() = AppModeChecks.supportsSubscriptions(AppState.currentApp)

    /**
     * Each call makes a new item view model that shares this view model's disposables and reports
     * its clicks back to this instance.
     */
    val itemFactory: () -> PromotedUserItemViewModel = {
        PromotedUserItemViewModel(
            disposables,
            OnPromotedUserItemClicked(this),
            OnMessageActionClicked(this),
            OnCopyWelsaLixClicked(this),
            textHelper,
            localeInfo,
            featureFlags
        )
    }

    val promotedUsers = MutableObservableData<List<PromotedUserItem>>(emptyList())

    /**
     * True from the moment a promote request is subscribed until it succeeds or fails;
     * addButtonEnabled, displayAddButton and displayAddButtonWithMultiplePrice read it.
     */
    @JvmField val promoteInProgress = MutableObservableData(false)
    /**
     * Set on each load: true when any user in the response has owner == true.
     */
    @JvmField val userInList = MutableObservableData(false)
    @JvmField val couponsEnabled = MutableObservableData(false)
    @JvmField val vivillonEnabled = MutableObservableData(featureFlags.isVivillonEnabled())
    @JvmField val displayVivillonAddDescription = MutableObservableData(false)
    @JvmField val bannerMessage = MutableObservableData<String?>(null)
    @JvmField val extendInfo = MutableObservableData<StringDesc?>(null)
    @JvmField val pendingAddAction = MutableObservableData<StringDesc?>(null)

    /** The coin price of a promotion, from the last response. */
    private val promotionCoinAmount = MutableObservableData(0)
    /**
     * Becomes true after the first onDataLoaded, and nothing shown sets it back to false.
     */
    private val loaded = MutableObservableData(false)

    @JvmField val selectedCoupons = MutableObservableData<List<Coupon>>(emptyList())

    /**
     * A null coupon list counts as empty, so clearing selectedCoupons gives the same discount as
     * never picking any.
     */
    private val discountCoinAmount: ObservableData<Int> = selectedCoupons.map { DiscountCoinAmount(it.orEmpty()) }

    /** The price left to pay once the selected coupons are taken off. */
    val currentCoinAmountSource: ObservableData<Int> =
        discountCoinAmount.mergeWith(promotionCoinAmount) { discount, price -> CoinAmountDifference(discount, price) }

    @JvmField val currentCoinAmount = currentCoinAmountSource.map(CurrentCoinAmount)
    @JvmField val oldCoinAmountText =
        discountCoinAmount.mergeWith(promotionCoinAmount, PromotedUsersViewModelOldCoinAmountText)
    @JvmField val discountCoinAmountText = discountCoinAmount.map(DiscountCoinAmountText)
    @JvmField val displayDiscountCoinAmount = discountCoinAmount.map(DisplayDiscountCoinAmountRule)
    /**
     * These three values are computed again when either the selected coupons or couponsEnabled
     * changes.
     */
    @JvmField val couponCellText = selectedCoupons.mergeWith(couponsEnabled) { coupons, enabled -> CouponCellText(coupons.orEmpty(), enabled) }
    @JvmField val couponCellTextColor = selectedCoupons.mergeWith(couponsEnabled) { coupons, enabled -> CouponCellTextColor(coupons.orEmpty(), enabled) }
    @JvmField val couponIcon = selectedCoupons.mergeWith(couponsEnabled) { coupons, enabled -> CouponIcon(coupons.orEmpty(), enabled) }
    @JvmField val addButtonEnabled = promoteInProgress.map(AddButtonEnabled)
    @JvmField val addButtonText = userInList.map(AddButtonText)
    @JvmField val displayIntroductionCard = userInList.map(DisplayIntroductionCardRule)
    @JvmField val introductionTitle = MutableObservableData<StringDesc?>(StringResolver.resource(StringIds.promotedUsersIntroductionTitle))
    @JvmField val introductionInfo = MutableObservableData<StringDesc?>(StringResolver.resource(StringIds.promotedUsersIntroductionInfo))
    @JvmField val friendshipBannerLogo = MutableObservableData<Int?>(DrawableIds.friendship.drawableResId)
    @JvmField val displayAddButton = mediatorOf(promoteInProgress, loaded, currentCoinAmountSource, DisplayAddButtonRule)
    /**
     * The values arrive by position in the list, so the casts at indexes 0 to 3 must stay in step
     * with the list's order; the coupon list is reduced to whether any coupon is selected.
     */
    @JvmField val displayAddButtonWithMultiplePrice =
        listOf(promoteInProgress, loaded, currentCoinAmountSource, selectedCoupons, couponsEnabled).compose { values ->
            DisplayAddButtonWithMultiplePriceRule(
                values[0] as Boolean,
                values[1] as Boolean,
                values[2] as Int,
                (values[3] as List<*>).isNotEmpty(),
                false
            )
        }

    /**
     * The doOnSubscribe block reads responseState only when a subscriber arrives, after this
     * property is assigned, and starts a load only while the state is still empty, so a second
     * subscriber does not reload.
     */
    val responseState: ObservableData<Resource<PromotedUsersResponse>> =
        friendshipManager.promotedUsers
            .observeOn(mainScheduler)
            .doOnSubscribe {
                if (responseState.value is Resource.ResourceEmpty) {
                    friendshipManager.loadPromotedUsers()
                }
            }
            .doOnBeforeNext(OnDataStateChanged(this))
            .toStateLiveData()

    /**
     * Hands each state emission from responseState to the base class's stateful-data handling.
     */
    fun onDataStateChanged(data: Resource<PromotedUsersResponse>) {
        onStatefulDataChanged(data)
    }

    /**
     * Fills every screen field from one response; a missing coinAmount gives price 0, and missing
     * users gives an empty list and userInList false.
     */
    override fun onDataLoaded(data: PromotedUsersResponse) {
        val users = data.users.orEmpty()
        promotedUsers.value = users
        val own = users.firstOrNull { it.owner == true }
        userInList.value = own != null
        promotionCoinAmount.value = data.coinAmount ?: 0
        // Coupons are offered only when the feature flag is on and the response says some are
        // available.
        couponsEnabled.value = featureFlags.isCouponsEnabled() && data.hasAvailableCoupons
        displayVivillonAddDescription.value = featureFlags.isVivillonEnabled() && !data.vivillonPatterns.isNullOrEmpty()
        bannerMessage.value = data.message
        // Shown only when both duration and amount are present, e.g. 60 minutes and 200 coins; if
        // either is null the text is cleared.
        extendInfo.value = if (data.coinDurationMinutes != null && data.coinAmount != null) {
            ExtendInfo(data.coinDurationMinutes, data.coinAmount) as StringDesc
        } else null
        loaded.value = true

        // The user's own promotion counts down in the pending-add text.
        pendingAddAction.value = null
        // Stops the previous countdown so two timers never write the pending-add text after a
        // reload.
        countdownDisposable?.dispose()
        // For the user's own entry with remainingSeconds = 90, the timer gets 0L and 1000L * 90 =
        // 90000L; with no own entry or no seconds, no countdown starts.
        own?.remainingSeconds?.let { seconds ->
            disposables.add(
                countDownTimer(0L, 1000L * seconds)
                    .observeOn(mainScheduler)
                    .subscribe(onNext = PromotedUsersViewModelOnDataLoaded2_1_1(this))
                    .also { countdownDisposable = it }
            )
        }

        // Asks once whether the promotion should use the current Vivillon country.
        if (featureFlags.isVivillonEnabled() && !preferences.isLocationDialogShown && data.vivillonCountryName != null) {
            // All three conditions must hold: the Vivillon flag, the preference not yet marked as
            // shown, and a country name in the response.
            eventsDispatcher.dispatchEvent(PromotedUsersViewModelOnDataLoaded3(this, data))
        }
    }

    /**
     * No response counts as empty here, so a list with zero users still goes through onDataLoaded.
     */
    override fun isEmptyResponse(response: PromotedUsersResponse): Boolean = false

    /**
     * Retry and auth changes both ask the manager for a fresh list; the result comes back through
     * responseState.
     */
    override fun onRetry() {
        friendshipManager.loadPromotedUsers()
    }

    override fun onAuthStateChanged() {
        friendshipManager.loadPromotedUsers()
    }

    fun onAddButtonClicked() {
        // Does nothing unless the state holds a loaded response, e.g. while the first load is
        // still running.
        val response = (responseState.value as? Resource.ResourceWithValue<PromotedUsersResponse>)?.value ?: return
        friendshipAnalytics.logPromotionAttempt()
        if (!authManager.isLoggedIn()) {
            friendshipAnalytics.logPromotionAttemptFailure(FriendshipAnalytics.PromoteAttemptFailureReason.AuthenticationRequired)
            eventsDispatcher.dispatchEvent { openLogin() }
            return
        }
        // Any value other than "verified" blocks promotion; "pending" and every other value are
        // logged as different failure reasons.
        if (featureFlags.isProfileVerificationEnabled() && response.userVerified != "verified") {
            friendshipAnalytics.logPromotionAttemptFailure(
                if (response.userVerified == "pending") FriendshipAnalytics.PromoteAttemptFailureReason.PendingProfileVerification
                else FriendshipAnalytics.PromoteAttemptFailureReason.ProfileNotVerified
            )
            eventsDispatcher.dispatchEvent { openVerifyProfile() }
            return
        }
        when {
            // Coupons cover the whole price: nothing to confirm.
            currentCoinAmountSource.value == 0 && selectedCoupons.value.orEmpty().isNotEmpty() -> promoteUser(PromotionType.COIN)
            // The rewarded option is offered only when a video is available and the response
            // carries subscription info; the message uses the price after coupons, with 0 for a
            // missing duration or price.
            response.rewardedVideoAvailable == true && response.subscriptionInfo != null -> eventsDispatcher.dispatchEvent(
                PromotedUsersDialogAction(
                    message = ExtendInfo(response.coinDurationMinutes ?: 0, currentCoinAmountSource.value ?: 0) as StringDesc,
                    assistiveMessage = StringResolver.resource(StringIds.promoteRewardMessage),
                    subscriptionInfo = response.subscriptionInfo!!,
                    viewModel = this,
                    neutralButtonText = StringResolver.resource(StringIds.addToListText)
                )
            )
            else -> eventsDispatcher.dispatchEvent(OpenAddToListDialogEvent(response, this))
        }
    }

    /**
     * Three promotion types map to analytics types one to one, but the request itself carries only
     * REWARD or COIN, so SUBSCRIPTION is sent as COIN.
     */
    fun promoteUser(type: PromotionType) {
        val analyticsType = when (type) {
            PromotionType.COIN -> FriendshipAnalytics.PromotionType.Coin
            PromotionType.REWARD -> FriendshipAnalytics.PromotionType.Reward
            PromotionType.SUBSCRIPTION -> FriendshipAnalytics.PromotionType.Subscription
        }
        // The request knows two kinds: a rewarded video, or coins (with any selected coupons).
        val requestType = if (type == PromotionType.REWARD) UserPromotionType.REWARD else UserPromotionType.COIN
        // A rewarded promotion sends no coupon ids, which leaves the selected coupons for a later
        // coin promotion.
        val coupons = if (type == PromotionType.REWARD) emptyList() else selectedCoupons.value.orEmpty().map { it.id }
        // The in-progress flag is set before the request goes out and cleared on success and on
        // failure alike, so the add button does not stay disabled.
        disposables.add(
            friendshipManager.promoteUser(requestType, coupons)
                .observeOn(mainScheduler)
                .doOnBeforeSubscribe { promoteInProgress.value = true }
                .doOnBeforeFinally { promoteInProgress.value = false }
                .subscribe(
                    onError = {
                        friendshipAnalytics.logPromoteFailed(analyticsType, errorCategory(it))
                        eventsDispatcher.dispatchEvent(PromoteFailedMessage)
                    },
                    onSuccess = { response ->
                        when {
                            // On success the selected coupons are cleared, so the discount returns
                            // to 0 and the price shows the full coin amount again.
                            response.isSuccess -> {
                                selectedCoupons.value = emptyList()
                                eventsDispatcher.dispatchEvent(
                                    if (type == PromotionType.REWARD) PromoteRewardMessage else PromoteSuccessEvent
                                )
                            }
                            // Result code 1 is handled on its own as the insufficient-coins case,
                            // with the analytics type passed along; any other failed code is
                            // logged as a server error.
                            response.resultCode == 1 -> eventsDispatcher.dispatchEvent(InsufficientCoinsEvent(this, analyticsType))
                            else -> {
                                friendshipAnalytics.logPromoteFailure(analyticsType, FriendshipAnalytics.PromoteFailureReason.ServerError)
                                eventsDispatcher.dispatchEvent(ResponseMessageAction(response))
                            }
                        }
                    }
                )
        )
    }

    /**
     * Both outcomes are handled by the shown handler objects bound to this view model, on the main
     * thread.
     */
    fun onRemoveProfileConfirmed() {
        disposables.add(
            friendshipManager.removePromotion()
                .observeOn(mainScheduler)
                .subscribe(
                    onError = PromotedUsersViewModelOnRemoveProfileConfirmed1(this),
                    onSuccess = PromotedUsersViewModelOnRemoveProfileConfirmed2(this)
                )
        )
    }

    /**
     * A false result is ignored; after a subscription the list is reloaded and a subscription info
     * message is sent.
     */
    fun onUserSubscribed(subscribed: Boolean) {
        if (!subscribed) return
        friendshipManager.loadPromotedUsers()
        eventsDispatcher.dispatchEvent(
            PromotedUsersViewModelOnUserSubscribed(StringResolver.resource(StringIds.promotedUsersSubscriptionInfo), this)
        )
    }

    fun onSearchFriendsIconClicked() {
        eventsDispatcher.dispatchEvent(PromotedUsersViewModelOnSearchFriendsIconClicked)
    }

    fun onShowAsFloatingWindowIconClicked() {
        eventsDispatcher.dispatchEvent(PromotedUsersViewModelOnShowAsFloatingWindowIconClicked)
    }

    fun onFloatingWindowPermissionDenied() {
        eventsDispatcher.dispatchEvent(PromotedUsersViewModelOnFloatingWindowPermissionDenied)
    }

    override fun onRewardedVideoLoaded() {}

    override fun onRewardedVideoFailedToLoad() {
        eventsDispatcher.dispatchEvent(PromotedUsersViewModelOnRewardedVideoFailedToLoad)
    }

    override fun onRewardedVideoClosedEarly() {
        eventsDispatcher.dispatchEvent(PromotedUsersViewModelOnRewardedVideoClosedEarly)
    }

    /**
     * Only a completed video triggers the reward promotion; load failure and early close only send
     * messages.
     */
    override fun onRewardedVideoCompleted() {
        promoteUser(PromotionType.REWARD)
    }

    /** The rewarded video dialog's calls: the video is showing, or it was closed before its reward. */
    fun onUserEarnedReward() = onRewardedVideoLoaded()

    fun onAdLoaded() = onRewardedVideoClosedEarly()

    /**
     * Disposes all subscriptions first so none can write to fields or send events while the banner
     * view model and base class are cleared.
     */
    override fun onCleared() {
        disposables.dispose()
        announcementBannerViewModel.onCleared()
        super.onCleared()
    }
}
