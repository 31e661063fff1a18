/*
 * Drives the guest-settings step of creating a raid room: it loads the room's options and costs
 * for one species and location, spreads the response over many LiveData fields that the screen
 * binds to, and builds a Result when the user confirms. Loading starts when something subscribes
 * to observableResponse, and each emission goes through onStatefulDataChanged. onDataLoaded then
 * fills the availability flags, option costs, rating thresholds, host verification and prestige
 * state. Selection fields feed mediators that recompute the total cost, colors and mutually
 * exclusive options. Observers registered in init undo choices the host may not make and start the
 * rewarded video, and every UI action leaves through the events dispatcher.
 */
package me.dravomex.raid.create

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.badoo.reaktive.single.retry

import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.livedata.MediatorLiveData
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import dev.icerock.moko.mvvm.livedata.map
import dev.icerock.moko.mvvm.livedata.mediatorOf
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import dev.icerock.moko.resources.desc.Raw

import recognition.toStateLiveData

import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper

import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.mainScheduler

import app.state.ObservableValue
import app.state.AtomicObservableValue

import ads.RewardedVideoListener

import me.dravomex.ads.AdsManager
import alert.support.DialogDefinition
import alert.support.SelectorDefinition

import auth.AuthManager

import app.ui.style.subscriptionName

import app.core2.AppState

import app.logging.Logger2 as Logger

import androidx.navigation.NavDirections as Screen

import app.icons.StringIds

import app.resource.Resource
import alert.support.LocaleInfo

import app.store.PreferenceStore

import subscription.SubscriptionRepository

import me.pokemate.R
import me.dravomex.app.FeatureFlags
import me.dravomex.extensions.format
import dev.icerock.moko.mvvm.livedata.not
import me.dravomex.extensions.asStatefulData
import me.dravomex.extensions.updateBy
import me.dravomex.network.model.Coupon
import me.dravomex.network.model.BrideNorCreateCostResponse
import me.dravomex.raid.RaidConfig
import me.dravomex.raid.RaidManager
import me.dravomex.subscription.SubscriptionAnalytics
import me.dravomex.subscription.SubscriptionIntroductionDialogViewModel
import me.dravomex.subscription.SubscriptionPromptLimiter
import me.dravomex.subscription.SubscriptionStatusInfoViewModel
import me.dravomex.subscription.model.SubscriptionState
import me.dravomex.utils.TextHelper
import me.dravomex.viewmodel.BaseStatefulDataViewModel

/**
 * dex, variant, latitude and longitude are sent with every options request, while gymName and
 * textHelper are used only while the fields are being initialised.
 */
class GuestSettingsViewModel(
    private val dex: Int, private val variant: Int?,
    private val latitude: Double, private val longitude: Double,
    gymName: String?,
    private val raidManager: RaidManager,
    private val subscriptionManager: SubscriptionRepository,
    val subscriptionAnalytics: SubscriptionAnalytics,
    val raidConfig: RaidConfig,
    private val preferences: PreferenceStore,
    private val featureFlags: FeatureFlags,
    private val adsManager: AdsManager,
    textHelper: TextHelper,
    authManager: AuthManager,
    logger: Logger
) : BaseStatefulDataViewModel<BrideNorCreateCostResponse>(authManager, logger),
    RewardedVideoListener {
    /**
     * Holds only entries that have both a level and a cost; it is null until the first load and
     * whenever the response carries no level list.
     */
    var minGuestLevelOptions: List<LevelCost>? = null
    /**
     * A null rating counts as 0.0 in the mostly-high-rated observer, so a host without a rating
     * can never keep that option selected.
     */
    var hostRating: Double? = null
    /**
     * Compared against "verified", "pending" and "unverified"; any other value, including null
     * before the first load, makes the mostly-verified observer drop the selection silently.
     */
    var verificationStatus: String? = null
    /**
     * Set to true only when the response has manyRoom and a non-null roomCount; it gates the
     * express-room reminder in the create flow.
     */
    var hasMinPrestige = false
    /**
     * Copied from roomCount when hasMinPrestige becomes true; when it becomes false, the previous
     * value is kept and simply left unused.
     */
    var minPrestige = 0
    /**
     * Set to true only when the reminder dialog's positive button is pressed; it is passed to
     * Result unchanged and is not reset in this class.
     */
    var expressRoomSelectedByReminder = false

    override val tag: String = "GuestSettingsViewModel"
    override fun isAuthRequired(): Boolean = true

    /**
     * Each dispatched lambda runs on the main looper against the attached Events implementation.
     */
    val events = EventsDispatcher<Events>(createExecutorOnMainLooper())

    /** The locale source of the subscription dialogs this screen opens. */
    val router: alert.support.CountryProvider = LocaleInfo()

    /**
     * True only when the response's subscription state is Usable. While it is true, the option
     * costs are hidden and totalCost shows 0.
     */
    val subscriptionUsable = MutableLiveData(false)

    /**
     * Rebuilt on every load, or set to null when the response has no subscription info;
     * totalCostObserver toggles its enabled flag.
     */
    val subscriptionStatusInfo = MutableLiveData<SubscriptionStatusInfoViewModel?>(null)

    /** Offers the subscription dialog once, from the create button (the binding's click). */
    val subscriptionDialogLimiter = SubscriptionPromptLimiter()

    /**
     * Starts out empty; loadGuestOptions pushes the repository call's loading, data and error
     * states into it.
     */
    val responseSubject: ObservableValue<Resource<BrideNorCreateCostResponse>> = AtomicObservableValue(Resource.ResourceEmpty)

    // Reloads the guest options whenever the response stream gets a new subscriber
    val observableResponse = responseSubject.doOnBeforeSubscribe { loadGuestOptions() }.observeOn(mainScheduler)
        .doOnBeforeNext { state -> onStatefulDataChanged(state) }.toStateLiveData()

    /**
     * The creation cost from the room limit, or 0 when the limit is disabled or missing; it is the
     * starting value of _totalCost.
     */
    val baseCostByGuests = MutableLiveData(0)
    val limitText = MutableLiveData<String?>(null)
    /**
     * A null or blank limit text hides the limit row and, through displayCouponsCell, the coupon
     * cell as well.
     */
    val limitTextVisible = limitText.map { !it.isNullOrBlank() }

    /**
     * The starting value equals the invite limit, so neither the warning nor the info text shows
     * until the user goes above it.
     */
    val selectedGuestCount = MutableLiveData(raidConfig.getTrainerInviteLimit())

    /**
     * Null unless the count is above the invite limit. With a limit of 5, a count of 6 gives the
     * formatted warning and a count of 5 gives null.
     */
    val warningCardText = selectedGuestCount.map {
        if (it > raidConfig.getTrainerInviteLimit()) {
            StringIds.guestCountWarning.format(raidConfig.getTrainerInviteLimit())
        } else {
            null
        }
    }
    /**
     * Shows the card whenever the mapped text is not null.
     */
    val displayWarningCard = warningCardText.map { it != null }

    // Video discount option
    val videoDiscountSelected = MutableLiveData(false)
    /**
     * Set by onDataLoaded only when the room limit is enabled, the ad discount is allowed and its
     * cost is above 0.
     */
    val videoDiscountAvailable = MutableLiveData(false)
    /**
     * The amount the video discount takes off the total; it is stored from the response even when
     * the discount is not available.
     */
    val videoDiscountCost = MutableLiveData(0)

    /**
     * Shows the amount with a leading minus, so 20 becomes "-20".
     */
    val videoDiscountAmount = videoDiscountCost.map<Int, StringDesc> { StringDesc.Raw("-$it") }
    val videoDiscountDescription = videoDiscountCost.map { StringIds.videoDiscountDescription.format(it) }

    /**
     * Selected and unselected states swap the accent and light colors that the per-app helpers
     * below pick.
     */
    val videoDiscountTextColorHex = videoDiscountSelected.map { textColorHex(it) }
    val videoDiscountCostBackgroundTintHex = videoDiscountSelected.map { backgroundTintHex(it) }

    /**
     * Guards the video request: it is cleared before the video is asked for or after it completes,
     * and set again after a failure or an early close.
     */
    val videoDiscountSelectable = MutableLiveData(false)

    val selectedGuestCountText = selectedGuestCount.map { StringIds.selectedGuestCount.format(it) }

    /**
     * Formatted once at construction from the two config limits and not recomputed afterwards.
     */
    val remoteTrainersDescription = MutableLiveData<StringDesc>(
        StringIds.remoteTrainersDescription.format(
            raidConfig.getTrainerInviteLimit(),
            raidConfig.getRemoteTrainersLimit()
        )
    )

    /**
     * Uses the same threshold as warningCardText and the same text as the tutorial dialog in
     * onGuestCountSelected.
     */
    val guestCountInfoText = selectedGuestCount.map {
        if (it > raidConfig.getTrainerInviteLimit()) {
            StringIds.guestCountInfo.format(raidConfig.getTrainerInviteLimit())
        } else {
            null
        }
    }
    val displayGuestCountInfo = guestCountInfoText.map { it != null }

    // Express room option
    val expressRoomEnabled = MutableLiveData(false)
    val expressRoomSelected = MutableLiveData(false)
    /**
     * The raw cost is kept private so the total can be computed from it; the view sees only the
     * formatted form.
     */
    private val _expressRoomCost = MutableLiveData(0)
    val expressRoomCost = _expressRoomCost.map { StringIds.optionCost.format(it) }
    /**
     * Hidden while a usable subscription covers the cost.
     */
    val displayExpressRoomCost = subscriptionUsable.not()

    val expressRoomBackgroundTintHex = expressRoomSelected.map { backgroundTintHex(it) }
    val expressRoomTextColorHex = expressRoomSelected.map { textColorHex(it) }

    // Private room option
    val privateRoomSelected = MutableLiveData(false)
    val privateRoomEnabled = MutableLiveData(false)

    /**
     * Alias of the same LiveData instance, not a copy; it is also a source of _totalCost.
     */
    val isExpressRoomSelected = expressRoomSelected
    val isPrivateRoomSelected = privateRoomSelected

    /**
     * Express and private rooms exclude each other only through the switches' enabled state:
     * selecting one disables the other switch but does not clear its value.
     */
    val enablePrivateRoomSwitch = isExpressRoomSelected.map { !it }
    val enableExpressRoomSwitch = isPrivateRoomSelected.map { !it }

    // Only verified guests option
    val onlyVerifiedGuestsOptionAvailable = MutableLiveData(false)
    val onlyVerifiedGuestsOptionSelected = MutableLiveData(false)
    /**
     * Added to the total only while only-verified is selected.
     */
    private val _onlyVerifiedGuestsOptionCost = MutableLiveData(0)
    val onlyVerifiedGuestsOptionCost = _onlyVerifiedGuestsOptionCost.map { StringIds.optionCost.format(it) }
    val displayOnlyVerifiedGuestsOptionCost = subscriptionUsable.not()

    val onlyVerifiedGuestsBackgroundTintHex = onlyVerifiedGuestsOptionSelected.map { backgroundTintHex(it) }
    val onlyVerifiedGuestsTextColorHex = onlyVerifiedGuestsOptionSelected.map { textColorHex(it) }

    // Mostly verified guests option
    val mostlyVerifiedGuestsOptionAvailable = MutableLiveData(false)
    /**
     * Holds the mostly-high-rated text formatted with mostlyHighRatedMinRating, refreshed on each
     * load.
     */
    val mostlyHighRatedGuestsInfoText = MutableLiveData<StringDesc?>(null)
    /**
     * Greyed out while the stricter only-verified option is selected.
     */
    val mostlyVerifiedGuestsOptionEnabled = onlyVerifiedGuestsOptionSelected.map { !it }
    /**
     * Forces itself to false whenever only-verified turns true, and never forces true, so the two
     * verified options cannot both count toward the total.
     */
    val mostlyVerifiedGuestsOptionSelected = MediatorLiveData(false)
        .also { data ->
            data.addSource(onlyVerifiedGuestsOptionSelected) { if (it) data.value = false }
        }
    private val _mostlyVerifiedGuestsOptionCost = MutableLiveData(0)
    val mostlyVerifiedGuestsOptionCost = _mostlyVerifiedGuestsOptionCost.map { StringIds.optionCost.format(it) }

    val mostlyVerifiedGuestsBackgroundTintHex = mostlyVerifiedGuestsOptionSelected.map { backgroundTintHex(it) }
    val mostlyVerifiedGuestsTextColorHex = mostlyVerifiedGuestsOptionSelected.map { textColorHex(it) }

    // Only high rated guests option
    val onlyHighRatedGuestsOptionAvailable = MutableLiveData(false)
    /**
     * Formatted in onDataLoaded with highRatedRatingValue.
     */
    val onlyHighRatedGuestsInfoText = MutableLiveData<StringDesc?>(null)
    val onlyHighRatedGuestsOptionSelected = MutableLiveData(false)
    private val _onlyHighRatedGuestsOptionCost = MutableLiveData(0)
    /**
     * Exposed only formatted; the raw cost feeds _totalCost and Result.
     */
    val onlyHighRatedGuestsOptionCost = _onlyHighRatedGuestsOptionCost.map { StringIds.optionCost.format(it) }
    val displayOnlyHighRatedGuestsOptionCost = subscriptionUsable.not()
    val onlyHighRatedGuestsBackgroundTintHex = onlyHighRatedGuestsOptionSelected.map { backgroundTintHex(it) }
    val onlyHighRatedGuestsTextColorHex = onlyHighRatedGuestsOptionSelected.map { textColorHex(it) }

    // Mostly high rated guests option
    val mostlyHighRatedGuestsOptionAvailable = MutableLiveData(false)
    /**
     * Greyed out while the stricter only-high-rated option is selected.
     */
    val mostlyHighRatedGuestsOptionEnabled = onlyHighRatedGuestsOptionSelected.map { !it }
    /**
     * Same one-way reset as the verified pair: it is cleared when only-high-rated turns true.
     */
    val mostlyHighRatedGuestsOptionSelected = MediatorLiveData(false)
        .also { data ->
            data.addSource(onlyHighRatedGuestsOptionSelected) { if (it) data.value = false }
        }
    private val _mostlyHighRatedGuestsOptionCost = MutableLiveData(0)
    val mostlyHighRatedGuestsOptionCost = _mostlyHighRatedGuestsOptionCost.map { StringIds.optionCost.format(it) }
    val mostlyHighRatedGuestsBackgroundTintHex = mostlyHighRatedGuestsOptionSelected.map { backgroundTintHex(it) }
    val mostlyHighRatedGuestsTextColorHex = mostlyHighRatedGuestsOptionSelected.map { textColorHex(it) }

    // Minimum guest level option
    val minGuestLevelOptionAvailable = MutableLiveData(false)
    /**
     * Null means no minimum level is chosen; a chosen entry adds its cost to the total and its
     * level to Result.
     */
    val selectedMinGuestLevel = MutableLiveData<LevelCost?>(null)
    val selectedMinGuestLevelOption = selectedMinGuestLevel.map { option ->
        option?.let { StringIds.minGuestLevel.format(it.level) }
    }
    val minGuestLevelOptionCost = selectedMinGuestLevel.map { option ->
        option?.let { StringIds.optionCost.format(it.cost) }
    }
    val highlightMinGuestLevelOptionCost = selectedMinGuestLevel.map { it != null }
    /**
     * Shows the cost only when a level is chosen and no usable subscription covers it.
     */
    val minGuestLevelOptionCostVisible = mediatorOf(selectedMinGuestLevel, subscriptionUsable) { option, subscribed ->
        option != null && !subscribed
    }
    /**
     * These two use fixed hex values rather than the per-app helpers, and they switch on whether a
     * level is chosen.
     */
    val minGuestLevelBackgroundTintHex = selectedMinGuestLevel.map { if (it != null) "#4F62C7" else "#F2F4FF" }
    val minGuestLevelTextColorHex = selectedMinGuestLevel.map { if (it != null) "#F2F4FF" else "#4F62C7" }

    val gymName = MutableLiveData(gymName)
    /**
     * Resolved once from dex and variant; the express-room reminder message uses it.
     */
    val pokemonName = MutableLiveData(textHelper.getPokemonName(dex, variantId = variant))

    // Coupons
    val coins = MutableLiveData<List<Coupon>>(emptyList())
    /**
     * Adds up the amounts of the chosen coupons, so coupons worth 10 and 15 give 25, and an empty
     * list gives 0.
     */
    private val discountCoinAmount = coins.map { coupons -> coupons.sumOf { it.amount } }
    val discountCoinAmountText = discountCoinAmount.map<Int, StringDesc> { StringDesc.Raw("-$it") }
    val displayDiscountCoinAmount = discountCoinAmount.map { it > 0 }

    /**
     * Needs a visible limit text, no usable subscription, the remote-config key and the coupons
     * flag. The flags are read only when one of the two sources changes.
     */
    val displayCouponsCell = mediatorOf(limitTextVisible, subscriptionUsable) { limitVisible, subscribed ->
        limitVisible && !subscribed &&
                featureFlags.remoteConfig.getBoolean("coupons_raid_room_create_enabled") &&
                featureFlags.isCouponsEnabled()
    }

    /**
     * Copied from hasAvailableCoupons on each load.
     */
    val couponsAvailable = MutableLiveData(false)

    /**
     * A non-empty selection wins over availability: two chosen coupons show the count even if
     * availability later turns false.
     */
    val couponCellText = mediatorOf(coins, couponsAvailable) { coupons, available ->
        when {
            coupons.isNotEmpty() -> StringIds.couponsSelected.format(coupons.size)
            available -> StringIds.selectCoupon.desc()
            else -> StringIds.noCouponsAvailable.desc()
        }
    }

    /**
     * Grey only when nothing is chosen and nothing is available.
     */
    val couponCellTextColor = mediatorOf(coins, couponsAvailable) { coupons, available ->
        if (available || coupons.isNotEmpty()) "#4F62C7" else "#9E9E9E"
    }

    /**
     * Uses the disabled icon under the same condition as the grey text.
     */
    val couponIcon = mediatorOf(coins, couponsAvailable) { coupons, available ->
        if (coupons.isEmpty() && !available) R.drawable.ic_coupon_disabled else R.drawable.ic_coupon
    }

    /**
     * Sums the base cost, the cost of each selected option and the chosen level's cost, then
     * subtracts the video discount. For example, base 100 plus express 30 plus only-verified 20,
     * with a selected 25 discount, gives 125. Coupons are subtracted later, in totalCost.
     */
    private val _totalCost = MediatorLiveData(0)
        .also { data ->
            val calculateTotalCost: () -> Int = {
                var cost: Int = baseCostByGuests.value
                if (expressRoomSelected.value) {
                    cost += _expressRoomCost.value
                }
                if (mostlyVerifiedGuestsOptionSelected.value) {
                    cost += _mostlyVerifiedGuestsOptionCost.value
                }
                if (onlyVerifiedGuestsOptionSelected.value) {
                    cost += _onlyVerifiedGuestsOptionCost.value
                }
                if (mostlyHighRatedGuestsOptionSelected.value) {
                    cost += _mostlyHighRatedGuestsOptionCost.value
                }
                if (onlyHighRatedGuestsOptionSelected.value) {
                    cost += _onlyHighRatedGuestsOptionCost.value
                }
                selectedMinGuestLevel.value?.let {
                    cost += it.cost
                }
                if (videoDiscountAvailable.value && videoDiscountSelected.value) {
                    cost - videoDiscountCost.value
                } else {
                    cost
                }
            }
            // Every listed source triggers a full recompute from the current values of all inputs.
            data.addSource(baseCostByGuests) { data.value = calculateTotalCost() }
            data.addSource(isExpressRoomSelected) { data.value = calculateTotalCost() }
            data.addSource(mostlyVerifiedGuestsOptionSelected) { data.value = calculateTotalCost() }
            data.addSource(onlyVerifiedGuestsOptionSelected) { data.value = calculateTotalCost() }
            data.addSource(mostlyHighRatedGuestsOptionSelected) { data.value = calculateTotalCost() }
            data.addSource(onlyHighRatedGuestsOptionSelected) { data.value = calculateTotalCost() }
            data.addSource(selectedMinGuestLevel) { data.value = calculateTotalCost() }
            data.addSource(videoDiscountSelected) { data.value = calculateTotalCost() }
            // Coins is listed as a source, but the coupon sum is applied in totalCost, not here.
            data.addSource(coins) { data.value = calculateTotalCost() }
        }

    /**
     * Shows 0 whenever the subscription is usable; otherwise it shows the total minus the coupon
     * sum, so 125 with 25 in coupons shows 100.
     */
    val totalCost = mediatorOf(discountCoinAmount, _totalCost, subscriptionUsable) { discount, total, subscribed ->
        StringIds.totalCost.format(if (subscribed) 0 else total - discount)
    }

    /**
     * Shows the total before coupons, only when coupons reduce it and no subscription covers the
     * cost; otherwise it is null.
     */
    val oldCoinAmountText = mediatorOf(discountCoinAmount, _totalCost, subscriptionUsable) { discount, total, subscribed ->
        if (discount > 0 && !subscribed) StringDesc.Raw(total.toString()) else null
    }

    /**
     * Both thresholds start at 4.5 and are replaced from the response on each load, falling back
     * to 4.5 when the response gives no rating.
     */
    var mostlyHighRatedMinRating = 4.5
    var highRatedRatingValue = 4.5

    /**
     * Clears selectable before dispatching the request, so a second true emission while the video
     * is pending does not request another one.
     */
    private val videoDiscountOptionObserver: (Boolean) -> Unit = {
        if (it && videoDiscountAvailable.value && videoDiscountSelectable.value) {
            videoDiscountSelectable.value = false
            events.dispatchEvent { loadAndShowRewardedVideo() }
        }
    }

    /**
     * Keeps the selection only for a "verified" host. "pending" shows a message, "unverified"
     * opens verification, and anything else just resets. Each reset writes false, which re-enters
     * this observer and is ignored by the outer if.
     */
    private val mostlyVerifiedGuestsOptionObserver: (Boolean) -> Unit = {
        if (it) {
            when (verificationStatus) {
                "verified" -> Unit
                "pending" -> {
                    mostlyVerifiedGuestsOptionSelected.value = false
                    events.dispatchEvent { showMessage(StringIds.verificationPending.desc()) }
                }
                "unverified" -> {
                    mostlyVerifiedGuestsOptionSelected.value = false
                    events.dispatchEvent { openVerification() }
                }
                else -> {
                    mostlyVerifiedGuestsOptionSelected.value = false
                }
            }
        }
    }

    /**
     * Resets and explains when the host's rating is below the threshold. For example, a rating of
     * 4.3 against a 4.5 threshold is rejected, and a missing rating counts as 0.0.
     */
    private val mostlyHighRatedGuestsOptionObserver: (Boolean) -> Unit = {
        if (it) {
            val rating = hostRating ?: 0.0
            if (rating < mostlyHighRatedMinRating) {
                mostlyHighRatedGuestsOptionSelected.value = false
                events.dispatchEvent {
                    showMessage(StringIds.mostlyHighRatedGuestsInfo.format(mostlyHighRatedMinRating.toString()))
                }
            }
        }
    }

    /**
     * Enables the subscription status control only while the total is positive; it does nothing
     * while the info is null.
     */
    private val totalCostObserver: (Int) -> Unit = { cost ->
        subscriptionStatusInfo.value?.let {
            it.isEnabledLiveData.value = cost > 0
        }
    }

    /**
     * True when at least one of the five guest-restriction options is available, recomputed
     * whenever any of their flags changes.
     */
    val displayGuestSettingsHeader = MediatorLiveData(false)
        .also { data ->
            val isEnabled: () -> Boolean = {
                minGuestLevelOptionAvailable.value
                        || mostlyHighRatedGuestsOptionAvailable.value
                        || mostlyVerifiedGuestsOptionAvailable.value
                        || onlyHighRatedGuestsOptionAvailable.value
                        || onlyVerifiedGuestsOptionAvailable.value
            }
            data.addSource(minGuestLevelOptionAvailable) { data.value = isEnabled() }
            data.addSource(mostlyHighRatedGuestsOptionAvailable) { data.value = isEnabled() }
            data.addSource(mostlyVerifiedGuestsOptionAvailable) { data.value = isEnabled() }
            data.addSource(onlyHighRatedGuestsOptionAvailable) { data.value = isEnabled() }
            data.addSource(onlyVerifiedGuestsOptionAvailable) { data.value = isEnabled() }
        }

    /**
     * The observers are attached with addObserver, independent of any view lifecycle, so onCleared
     * must remove them. They are declared above this block, so they are already set when it runs.
     */
    init {
        mostlyVerifiedGuestsOptionSelected.addObserver(mostlyVerifiedGuestsOptionObserver)
        mostlyHighRatedGuestsOptionSelected.addObserver(mostlyHighRatedGuestsOptionObserver)
        videoDiscountSelected.addObserver(videoDiscountOptionObserver)
        _totalCost.addObserver(totalCostObserver)
    }

    /**
     * Picks the selected accent or the unselected light color from the ordinal of
     * AppState.currentApp. Ordinals 0 to 4 are mapped, and any other ordinal throws
     * NoWhenBranchMatchedException.
     */
    private fun backgroundTintHex(selected: Boolean): String =
        if (selected) {
            when (AppState.currentApp.ordinal) {
                0 -> "#4F62C7"
                1 -> "#138592"
                2, 4 -> "#395FAA"
                3 -> "#6B58D5"
                else -> throw NoWhenBranchMatchedException()
            }
        } else {
            when (AppState.currentApp.ordinal) {
                0 -> "#F2F4FF"
                1, 2, 4 -> "#EDF1F7"
                3 -> "#ECF9FE"
                else -> throw NoWhenBranchMatchedException()
            }
        }

    /**
     * Uses the same two palettes as backgroundTintHex with selected and unselected swapped, so
     * text and background always contrast.
     */
    private fun textColorHex(selected: Boolean): String =
        if (selected) {
            when (AppState.currentApp.ordinal) {
                0 -> "#F2F4FF"
                1, 2, 4 -> "#EDF1F7"
                3 -> "#ECF9FE"
                else -> throw NoWhenBranchMatchedException()
            }
        } else {
            when (AppState.currentApp.ordinal) {
                0 -> "#4F62C7"
                1 -> "#138592"
                2, 4 -> "#395FAA"
                3 -> "#6B58D5"
                else -> throw NoWhenBranchMatchedException()
            }
        }

    /**
     * Retries the request up to three more times on error before the error state reaches
     * responseSubject. It runs on each new subscription, on auth change and on retry.
     */
    fun loadGuestOptions() {
        responseSubject.updateBy(
            raidManager.repository.getBrideNorGuestOptions(dex, variant, latitude, longitude).retry(3).asStatefulData()
        )
    }

    /**
     * A count equal to the remote limit is checked first and is never applied. A count above the
     * invite limit is applied only after the tutorial flag is stored; the dialog's positive button
     * only stores the flag, so the user has to pick the count again. Any other count is applied
     * directly.
     */
    fun onGuestCountSelected(guestCount: Int) {
        if (guestCount == raidConfig.getRemoteTrainersLimit()) {
            events.dispatchEvent {
                showMessage(StringIds.remoteGuestLimitReached.format(guestCount, raidConfig.getTrainerInviteLimit()))
            }
        } else if (guestCount > raidConfig.getTrainerInviteLimit()) {
            if (preferences.getBoolean("tutorial_watched")) {
                selectedGuestCount.value = guestCount
            } else {
                events.dispatchEvent {
                    showDialog(
                        DialogDefinition(
                            message = StringIds.guestCountInfo.format(raidConfig.getTrainerInviteLimit()),
                            positiveButton = StringIds.dialogPositiveButton.desc(),
                            negativeButton = StringIds.dialogNegativeButton.desc(),
                            onPositiveButtonClicked = { preferences.putBoolean("tutorial_watched", true) }
                        )
                    )
                }
            }
        } else {
            selectedGuestCount.value = guestCount
        }
    }

    /**
     * Reports each option's selection only if the last load offered it, and null otherwise. Costs
     * are reported whether or not the option was chosen.
     */
    fun processResult() {
        events.dispatchEvent {
            // The high-rated fields carry the threshold rather than a boolean: with the option
            // selected and available and a threshold of 4.0, the field is 4.0, and otherwise it is
            // null.
            onResult(
                Result(
                    guestCount = selectedGuestCount.value,
                    expressRoomSelected = expressRoomSelected.value.takeIf { expressRoomEnabled.value },
                    expressRoomCost = _expressRoomCost.value,
                    expressRoomSelectedByReminder = expressRoomSelectedByReminder,
                    privateRoomSelected = privateRoomSelected.value.takeIf { privateRoomEnabled.value },
                    mostlyVerifiedGuestsSelected = mostlyVerifiedGuestsOptionSelected.value
                        .takeIf { mostlyVerifiedGuestsOptionAvailable.value },
                    mostlyVerifiedGuestsCost = _mostlyVerifiedGuestsOptionCost.value,
                    onlyVerifiedGuestsSelected = onlyVerifiedGuestsOptionSelected.value
                        .takeIf { onlyVerifiedGuestsOptionAvailable.value },
                    onlyVerifiedGuestsCost = _onlyVerifiedGuestsOptionCost.value,
                    mostlyHighRatedGuestsSelected = mostlyHighRatedMinRating
                        .takeIf { mostlyHighRatedGuestsOptionSelected.value }
                        .takeIf { mostlyHighRatedGuestsOptionAvailable.value },
                    mostlyHighRatedGuestsCost = _mostlyHighRatedGuestsOptionCost.value,
                    onlyHighRatedGuestsSelected = highRatedRatingValue
                        .takeIf { onlyHighRatedGuestsOptionSelected.value }
                        .takeIf { onlyHighRatedGuestsOptionAvailable.value },
                    onlyHighRatedGuestsCost = _onlyHighRatedGuestsOptionCost.value,
                    selectedMinGuestLevel = selectedMinGuestLevel.value?.level
                        .takeIf { minGuestLevelOptionAvailable.value },
                    minGuestLevelCost = selectedMinGuestLevel.value?.cost,
                    selectedCoupons = coins.value,
                    videoDiscountSelected = videoDiscountSelected.value.takeIf { videoDiscountAvailable.value }
                )
            )
        }
    }

    /**
     * When the host has enough prestige and express is offered but not chosen, a reminder is shown
     * before the result. Only the positive button selects express, marks it as chosen by the
     * reminder and sends the result; the negative button sends nothing. The subscribed message
     * leaves out the cost.
     */
    fun createButtonClickFlowWithoutSubscriptionDialog() {
        if (hasMinPrestige && expressRoomEnabled.value && !expressRoomSelected.value) {
            val message = if (subscriptionUsable.value) {
                StringIds.expressRoomReminderSubscribed.format(minPrestige, pokemonName.value.orEmpty())
            } else {
                StringIds.expressRoomReminder.format(
                    minPrestige,
                    pokemonName.value.orEmpty(),
                    _expressRoomCost.value,
                    StringIds.subscriptionName().desc()
                )
            }
            events.dispatchEvent {
                showDialog(
                    DialogDefinition(
                        message = message,
                        positiveButton = StringIds.dialogPositiveButton.desc(),
                        negativeButton = StringIds.dialogNegativeButton.desc(),
                        onPositiveButtonClicked = {
                            expressRoomSelectedByReminder = true
                            expressRoomSelected.value = true
                            processResult()
                        }
                    )
                )
            }
        } else {
            processResult()
        }
    }

    /**
     * Clears the selection before making it selectable again, so the user can retry, and the video
     * observer sees only false here.
     */
    override fun onRewardedVideoClosedEarly() {
        events.dispatchEvent { showMessage(StringIds.rewardedVideoClosedEarly.desc()) }
        videoDiscountSelected.value = false
        videoDiscountSelectable.value = true
    }

    /**
     * Same reset as an early close, with a different message.
     */
    override fun onRewardedVideoFailedToLoad() {
        events.dispatchEvent { showMessage(StringIds.rewardedVideoFailedToLoad.desc()) }
        videoDiscountSelected.value = false
        videoDiscountSelectable.value = true
    }

    /**
     * Clears selectable before setting the selection, so the video observer's guard fails and no
     * second video is requested.
     */
    override fun onRewardedVideoCompleted() {
        videoDiscountSelectable.value = false
        videoDiscountSelected.value = true
    }

    /**
     * Nothing to do here, because the video is shown through the dispatched Events call.
     */
    override fun onRewardedVideoLoaded() {}

    /**
     * Any auth change reloads the options, since the response depends on the signed-in user.
     */
    override fun onAuthStateChanged() {
        loadGuestOptions()
    }

    override fun onRetry() {
        loadGuestOptions()
    }

    /**
     * Because a response is never treated as empty, every successful load reaches onDataLoaded.
     */
    override fun isEmptyResponse(data: BrideNorCreateCostResponse) = false // Always treat response as data

    /**
     * The limit text and base cost apply only when roomCreateLimit.enabled is true. The ad
     * discount amount is stored regardless, but availability also requires the limit.
     */
    override fun onDataLoaded(data: BrideNorCreateCostResponse) {
        val limitEnabled = data.roomCreateLimit?.enabled == true
        limitText.value = data.roomCreateLimit?.description?.takeIf { limitEnabled }
        baseCostByGuests.value = data.roomCreateLimit?.cost?.takeIf { limitEnabled } ?: 0
        videoDiscountCost.value = data.roomCreateLimit?.adDiscount ?: 0
        videoDiscountAvailable.value = if (limitEnabled) {
            data.roomCreateLimit?.adDiscountAllowed == true && videoDiscountCost.value > 0
        } else {
            false
        }
        // A reload after the discount was earned keeps it unselectable, so no new video is
        // requested.
        videoDiscountSelectable.value = !videoDiscountSelected.value

        expressRoomEnabled.value = data.expressRoom?.enabled == true
        privateRoomEnabled.value = data.privateRoom?.enabled == true
        _expressRoomCost.value = data.expressRoom?.cost ?: 0
        mostlyVerifiedGuestsOptionAvailable.value = data.mostlyVerifiedGuests?.enabled == true
        _mostlyVerifiedGuestsOptionCost.value = data.mostlyVerifiedGuests?.cost ?: 0
        onlyVerifiedGuestsOptionAvailable.value = data.onlyVerifiedGuests?.enabled == true
        _onlyVerifiedGuestsOptionCost.value = data.onlyVerifiedGuests?.cost ?: 0
        mostlyHighRatedGuestsOptionAvailable.value = data.mostlyHighRatedGuests?.enabled == true
        _mostlyHighRatedGuestsOptionCost.value = data.mostlyHighRatedGuests?.cost ?: 0
        mostlyHighRatedMinRating = data.mostlyHighRatedGuests?.rating ?: 4.5
        mostlyHighRatedGuestsInfoText.value =
            StringIds.mostlyHighRatedGuestsInfo.format(mostlyHighRatedMinRating.toString())
        onlyHighRatedGuestsOptionAvailable.value = data.onlyHighRatedGuests?.enabled == true
        _onlyHighRatedGuestsOptionCost.value = data.onlyHighRatedGuests?.cost ?: 0
        highRatedRatingValue = data.onlyHighRatedGuests?.rating ?: 4.5
        onlyHighRatedGuestsInfoText.value =
            StringIds.onlyHighRatedGuestsInfo.format(highRatedRatingValue.toString())

        // Entries missing a level or a cost are dropped before the non-null assertions run, so
        // those assertions always hold.
        val levels = data.minGuestLevel?.levels
            ?.filter { it.cost != null && it.level != null }
            ?.map { LevelCost(it.level!!, it.cost!!) }
        minGuestLevelOptions = levels
        // The option is offered only when at least one complete level exists and the response
        // enables it.
        minGuestLevelOptionAvailable.value = !levels.isNullOrEmpty() &&
                data.minGuestLevel?.enabled == true

        val host = data.user
        hostRating = host?.hostRating
        verificationStatus = host?.verified

        // roomCount counts only when manyRoom is set; otherwise the reminder is switched off.
        val prestige = data.roomCount
        if (data.manyRoom && prestige != null) {
            hasMinPrestige = true
            minPrestige = prestige
        } else {
            hasMinPrestige = false
        }
        couponsAvailable.value = data.hasAvailableCoupons
        // Any state other than Usable, or a missing subscription info, counts as not usable.
        subscriptionUsable.value = data.subscriptionInfo?.state == SubscriptionState.Usable
        // The callback that opens the subscription introduction is dispatched only when the status
        // view model invokes it.
        subscriptionStatusInfo.value = data.subscriptionInfo?.let { info ->
            SubscriptionStatusInfoViewModel(
                {
                    events.dispatchEvent {
                        showSubscriptionIntroduction(
                            SubscriptionIntroductionDialogViewModel(StringIds.subscriptionStatusTitle.desc(), StringIds.subscriptionStatusText.desc(), localeUtils = LocaleInfo())
                        )
                    }
                },
                info,
                StringIds.subscriptionStatusTitle.desc(),
                StringIds.subscriptionStatusTitle.desc(),
                StringIds.subscriptionStatusText.desc(),
                true,
                false
            )
        }
    }

    /**
     * Removes the four observers attached in init before the base class clears its own state.
     */
    override fun onCleared() {
        mostlyVerifiedGuestsOptionSelected.removeObserver(mostlyVerifiedGuestsOptionObserver)
        mostlyHighRatedGuestsOptionSelected.removeObserver(mostlyHighRatedGuestsOptionObserver)
        videoDiscountSelected.removeObserver(videoDiscountOptionObserver)
        _totalCost.removeObserver(totalCostObserver)
        super.onCleared()
    }

    /**
     * The screen implements these, and each dispatchEvent lambda in this class calls one of them
     * on the main looper.
     */
    interface Events {
        fun openUrl(url: String)
        fun onResult(result: Result)
        fun showMessage(message: StringDesc)
        fun showDialog(definition: DialogDefinition)
        fun showSelector(definition: SelectorDefinition, onSelected: (Parcelable) -> Unit)
        fun showSubscriptionIntroduction(viewModel: SubscriptionIntroductionDialogViewModel)
        fun loadAndShowRewardedVideo()
        fun openCoupons(selectedCoupons: List<Coupon>, type: Coupon.Type)
        fun openVerification()
        fun navigate(screen: Screen)
    }

    /**
     * Navigation arguments for this screen; gymName is non-null here, while the constructor
     * accepts null.
     */
    @Parcelize
    data class Params(
        val dex: Int,
        val variant: Int?,
        val gymName: String,
        val latitude: Double,
        val longitude: Double
    ) : Parcelable

    /**
     * A null selection field means the last load did not offer that option; the two high-rated
     * fields hold the chosen rating threshold.
     */
    data class Result(
        val guestCount: Int,
        val expressRoomSelected: Boolean?,
        val expressRoomCost: Int?,
        val expressRoomSelectedByReminder: Boolean,
        val privateRoomSelected: Boolean?,
        val mostlyVerifiedGuestsSelected: Boolean?,
        val mostlyVerifiedGuestsCost: Int?,
        val onlyVerifiedGuestsSelected: Boolean?,
        val onlyVerifiedGuestsCost: Int?,
        val mostlyHighRatedGuestsSelected: Double?,
        val mostlyHighRatedGuestsCost: Int?,
        val onlyHighRatedGuestsSelected: Double?,
        val onlyHighRatedGuestsCost: Int?,
        val selectedMinGuestLevel: Int?,
        val minGuestLevelCost: Int?,
        val selectedCoupons: List<Coupon>,
        val videoDiscountSelected: Boolean?
    )

    /**
     * Built only from response entries that had both a level and a cost.
     */
    @Parcelize
    data class LevelCost(val level: Int, val cost: Int) : Parcelable
}
