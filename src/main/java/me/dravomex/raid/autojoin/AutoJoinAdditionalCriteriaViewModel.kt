/*
 * Collects optional paid criteria for a raid auto-join request, prices them and hands the chosen
 * set to a callback. Each criterion has an enabled flag, a selection and cost LiveData, and
 * derived LiveData turn these into labels, colours and visibility flags for the screen.
 * calculateTotalCost reads every selection, and the _totalCost mediator recomputes it whenever a
 * listed selection changes. A rewarded video can add a discount: the view model asks the screen to
 * play it and gets the outcome back through the RewardedVideoListener callbacks. All user-visible
 * effects go out as AutoJoinEvents through the events dispatcher, and the final choices leave
 * through onResult as a Result built by buildResult.
 */
package me.dravomex.raid.autojoin

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import kotlin.math.abs

import com.badoo.reaktive.single.subscribe

import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.livedata.LiveData
import dev.icerock.moko.mvvm.livedata.MediatorLiveData
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import dev.icerock.moko.mvvm.livedata.mediatorOf
import dev.icerock.moko.mvvm.livedata.map
import dev.icerock.moko.mvvm.livedata.mergeWith
import dev.icerock.moko.resources.desc.ResourceFormattedStringDesc
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc

import me.dravomex.R
import me.dravomex.app.FeatureFlags
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.observeOn
import com.badoo.reaktive.single.subscribeOn
import dev.icerock.moko.resources.desc.ResourceStringDesc
import app.raid.nav.gymTeamLabel
import app.raid.nav.roomCapacityLabel
import me.dravomex.extensions.format as formatString
import dev.icerock.moko.mvvm.livedata.revert as negated
import me.dravomex.network.model.Coupon
import me.dravomex.network.model.GymTeam
import me.dravomex.network.model.RoomCapacity
import me.dravomex.network.model.WeatherBoostState
import me.dravomex.raid.RaidConfig
import me.dravomex.raid.RaidManager
import me.dravomex.subscription.SubscriptionAnalytics
import me.dravomex.subscription.SubscriptionIntroductionDialogViewModel
import me.dravomex.subscription.SubscriptionStatusInfoViewModel
import me.dravomex.subscription.model.SubscriptionInfo
import me.dravomex.utils.TextHelper

import ads.RewardedVideoListener
import subscription.SubscriptionRepository
import alert.support.DialogDefinition as AlertDialogData
import alert.support.CountryProvider
import alert.support.SelectorDefinition as OptionsPickerData
import app.core2.AppState
import app.ui.style.appName as flavorName
import app.logging.Logger2 as Logger
import androidx.navigation.NavDirections as Screen
import resources.Strings
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import viewmodel.BaseViewModel

/**
 * isHost switches the video-discount and subscription-dialog flows between host and guest
 * variants. onResult receives the Result built by buildResult each time deliverResult runs, so it
 * may be called more than once per instance.
 */
class AutoJoinAdditionalCriteriaViewModel(
    val isHost: Boolean,
    val isEditing: Boolean,
    private val raidConfig: RaidConfig,
    private val raidManager: RaidManager,
    private val subscriptionRepository: SubscriptionRepository,
    private val subscriptionAnalytics: SubscriptionAnalytics,
    private val textHelper: TextHelper,
    private val onResult: (Result) -> Unit,
    private val featureFlags: FeatureFlags,
    val localeUtils: CountryProvider,
    logger: Logger,
) : BaseViewModel(logger), RewardedVideoListener {

    var userName: String? = null
    var userLevel: Int? = null
    /**
     * Only highRatedGuestsObserver reads this; a null rating is treated as 0.0, so with the
     * default minGuestRating of 4.5 a missing rating always fails the check.
     */
    var userRating: Double? = null
    /**
     * These cost fields are plain vars, not LiveData, so assigning one neither recomputes
     * _totalCost nor refreshes the cost texts; the new value is used only at the next emission of
     * a source that reads it.
     */
    var roomCapacityCost: Int? = null
    var gymTeamCost: Int? = null
    var isUserVerified: Boolean = false
    var weatherBoostActiveCost: Int? = null
    var isPremiumUser: Boolean = false
    var weatherBoostInactiveCost: Int? = null
    var minGuestLevelOptions: List<LevelCost>? = null
    var subscriptionInfo: SubscriptionInfo? = null

    // Set when the criteria should be delivered once the rewarded video has finished.
    var isWaitingForVideo: Boolean = false
    var guestRaidCount: Int? = null
    var isWeatherBoostedAvailable: Boolean = false
    var isWeatherNotBoostedAvailable: Boolean = false
    val isWatchVideoVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    val criteriaNotice: MutableLiveData<String?> = MutableLiveData(null)
    val selectedPokemonText: MutableLiveData<StringDesc?> = MutableLiveData(null)

    override val tag = "AutoJoinAdditionalCriteriaViewModel"

    /**
     * Events are run on the main looper, so each AutoJoinEvents method is called on the main
     * thread even when dispatched from a Reaktive callback.
     */
    val events = EventsDispatcher<AutoJoinEvents>(createExecutorOnMainLooper())

    /**
     * When true, every cost row is hidden, totalCost shows 0, calculateCostToPay returns 0 and the
     * coupons cell is hidden.
     */
    val _isSubscribed = MutableLiveData(false)
    val isSubscribed: LiveData<Boolean> get() = _isSubscribed
    val _subscriptionStatusInfo = MutableLiveData<SubscriptionStatusInfoViewModel?>(null)
    val subscriptionStatusInfo: LiveData<SubscriptionStatusInfoViewModel?> get() = _subscriptionStatusInfo

    /**
     * Video discount
     */
    val _isVideoDiscountAvailable = MutableLiveData(false)
    val isVideoDiscountAvailable: LiveData<Boolean> get() = _isVideoDiscountAvailable
    /**
     * This value is added to the total as it stands, while the description text and the dialog
     * show its absolute value, so a negative amount acts as a discount: -3 lowers a total of 20 to
     * 17 and is displayed as 3.
     */
    val videoDiscountAmount: MutableLiveData<Int> = MutableLiveData(0)
    /**
     * Keeps the sign of the amount, unlike videoDiscountDescriptionText below, which formats
     * abs(amount).
     */
    val videoDiscountAmountText: LiveData<ResourceFormattedStringDesc> = videoDiscountAmount.map { amount ->
        formatString(Strings.coinCostFormat, amount)
    }
    val videoDiscountDescriptionText: LiveData<ResourceFormattedStringDesc> = videoDiscountAmount.map { amount ->
        formatString(Strings.coinCostFormat, abs(amount))
    }
    /**
     * Set to true when a video closes early or fails to load, and back to false on completion.
     * videoDiscountOptionObserver only acts while this is true.
     */
    private val _isVideoFailed = MutableLiveData(false)
    val isVideoFailed: LiveData<Boolean> get() = _isVideoFailed
    val isVideoDiscountSelected: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Text and background colours for each option come in pairs from textColorHex and
     * costBackgroundTintHex, which use the same palette swapped, so a selected row inverts its
     * colours.
     */
    val videoDiscountTextColorHex: LiveData<String> = isVideoDiscountSelected.map { selected ->
        textColorHex(selected)
    }
    val videoDiscountCostBackgroundTintHex: LiveData<String> = isVideoDiscountSelected.map { selected ->
        costBackgroundTintHex(selected)
    }

    /**
     * Room capacity
     */
    val _isRoomCapacityEnabled = MutableLiveData(false)
    val isRoomCapacityEnabled: LiveData<Boolean> get() = _isRoomCapacityEnabled
    val selectedRoomCapacity: MutableLiveData<RoomCapacity?> = MutableLiveData(null)
    val selectedRoomCapacityText: LiveData<ResourceStringDesc?> = selectedRoomCapacity.map { roomCapacity ->
        roomCapacity?.let { roomCapacityLabel(it) }
    }
    /**
     * Null when no capacity is selected or when roomCapacityCost is unset; roomCapacityCost is
     * read at the moment the selection emits.
     */
    val roomCapacityCostText: LiveData<ResourceFormattedStringDesc?> = selectedRoomCapacity.map { roomCapacity ->
        roomCapacity?.let {
            roomCapacityCost?.let { formatString(Strings.coinCostFormat, it) }
        }
    }
    /**
     * Keys on the selection itself, so the cost row shows as soon as a capacity is picked, even if
     * its cost text is null.
     */
    val displayRoomCapacityCost: LiveData<Boolean> = mediatorOf(selectedRoomCapacity, _isSubscribed) { selectedRoomCapacity, isSubscribed ->
        selectedRoomCapacity != null && !isSubscribed
    }

    /**
     * Gym team
     */
    val _isGymTeamEnabled = MutableLiveData(false)
    val isGymTeamEnabled: LiveData<Boolean> get() = _isGymTeamEnabled
    val selectedGymTeam: MutableLiveData<GymTeam?> = MutableLiveData(null)
    val selectedGymTeamText: LiveData<ResourceStringDesc?> = selectedGymTeam.map { gymTeam ->
        gymTeam?.let { gymTeamLabel(it) }
    }
    val gymTeamCostText: LiveData<ResourceFormattedStringDesc?> = selectedGymTeam.map { gymTeam ->
        gymTeam?.let {
            gymTeamCost?.let { formatString(Strings.coinCostFormat, it) }
        }
    }
    /**
     * Unlike the room capacity row, this keys on the cost text, so it also stays hidden when a
     * team is selected but gymTeamCost is null.
     */
    val displayGymTeamCost: LiveData<Boolean> = mediatorOf(gymTeamCostText, _isSubscribed) { gymTeamCostText, isSubscribed ->
        gymTeamCostText != null && !isSubscribed
    }

    /**
     * Weather boost
     */
    val _isWeatherBoostEnabled = MutableLiveData(false)
    val isWeatherBoostEnabled: LiveData<Boolean> get() = _isWeatherBoostEnabled
    val selectedWeatherBoost: MutableLiveData<WeatherBoostState?> = MutableLiveData(null)
    val selectedWeatherBoostStateText: LiveData<ResourceStringDesc?> = selectedWeatherBoost.map { weatherBoostState ->
        weatherBoostState?.let { if (it == WeatherBoostState.Boosted) Strings.weatherBoosted.desc() else Strings.weatherNotBoosted.desc() }
    }
    /**
     * A missing cost formats as 0 rather than null, so the weather cost row shows whenever a state
     * is selected.
     */
    val weatherBoostCostText: LiveData<ResourceFormattedStringDesc?> = selectedWeatherBoost.map { weatherBoost ->
        when (weatherBoost) {
            WeatherBoostState.Boosted -> formatString(Strings.coinCostFormat, weatherBoostActiveCost ?: 0)
            WeatherBoostState.NonBoosted -> formatString(Strings.coinCostFormat, weatherBoostInactiveCost ?: 0)
            null -> null
        }
    }
    val displayWeatherBoostCost: LiveData<Boolean> = mediatorOf(weatherBoostCostText, _isSubscribed) { weatherBoostCostText, isSubscribed ->
        weatherBoostCostText != null && !isSubscribed
    }

    /**
     * Verified rooms
     */
    val _isOnlyVerifiedRoomsEnabled = MutableLiveData(false)
    val isOnlyVerifiedRoomsEnabled: LiveData<Boolean> get() = _isOnlyVerifiedRoomsEnabled
    val isOnlyVerifiedRoomsSelected: MutableLiveData<Boolean> = MutableLiveData(false)
    val onlyVerifiedRoomsCost: MutableLiveData<Int> = MutableLiveData(0)
    val onlyVerifiedRoomOptionCostText: LiveData<ResourceFormattedStringDesc> = onlyVerifiedRoomsCost.map { cost ->
        formatString(Strings.coinCostFormat, cost)
    }
    /**
     * The verified-rooms cost is shown exactly when the user is not subscribed, independent of
     * whether the option is selected.
     */
    val displayOnlyVerifiedRoomsCost: LiveData<Boolean> = _isSubscribed.negated()
    val onlyVerifiedRoomsTextColorHex: LiveData<String> = isOnlyVerifiedRoomsSelected.map { selected ->
        textColorHex(selected)
    }
    val onlyVerifiedRoomsCostBackgroundTintHex: LiveData<String> = isOnlyVerifiedRoomsSelected.map { selected ->
        costBackgroundTintHex(selected)
    }

    /**
     * Room Settings Header
     */
    val displayRoomSettingsHeader: MediatorLiveData<Boolean> = _isRoomCapacityEnabled.mergeWith(_isGymTeamEnabled) { isRoomCapacityEnabled, isGymTeamEnabled ->
        isRoomCapacityEnabled || isGymTeamEnabled
    }.mergeWith(_isWeatherBoostEnabled) { roomSettingsHeader, isWeatherBoostEnabled ->
        roomSettingsHeader || isWeatherBoostEnabled
    }.mergeWith(_isOnlyVerifiedRoomsEnabled) { roomSettingsHeader, isOnlyVerifiedRoomsEnabled ->
        roomSettingsHeader || isOnlyVerifiedRoomsEnabled
    }

    /**
     * Min host rating
     */
    val _isMinHostRatingEnabled = MutableLiveData(false)
    val isMinHostRatingEnabled: LiveData<Boolean> get() = _isMinHostRatingEnabled
    val minHostRatingCost: MutableLiveData<Int> = MutableLiveData(0)
    val minHostRatingCostText: LiveData<ResourceFormattedStringDesc> = minHostRatingCost.map { cost ->
        formatString(Strings.coinCostFormat, cost)
    }
    val displayMinHostRatingCost: LiveData<Boolean> = _isSubscribed.negated()
    val _minHostRatingOption = MutableLiveData<StringDesc?>(null)
    val minHostRatingOption: LiveData<StringDesc?> get() = _minHostRatingOption
    val isMinHostRatingSelected: MutableLiveData<Boolean> = MutableLiveData(false)
    val _minHostRatingInfoText = MutableLiveData<StringDesc?>(null)
    val minHostRatingInfoText: LiveData<StringDesc?> get() = _minHostRatingInfoText
    /**
     * The info text shows only when a text has been set, the criterion itself is disabled and the
     * user is not subscribed.
     */
    val displayMinHostRatingInfoText: LiveData<Boolean> = mediatorOf(_minHostRatingInfoText, _isMinHostRatingEnabled, _isSubscribed) { minHostRatingInfoText, isMinHostRatingEnabled, isSubscribed ->
        minHostRatingInfoText != null && !isMinHostRatingEnabled && !isSubscribed
    }
    val minHostRatingTextColorHex: LiveData<String> = isMinHostRatingSelected.map { selected ->
        textColorHex(selected)
    }
    val minHostRatingCostBackgroundTintHex: LiveData<String> = isMinHostRatingSelected.map { selected ->
        costBackgroundTintHex(selected)
    }

    /**
     * Verified hosts
     */
    val _isOnlyVerifiedHostsEnabled = MutableLiveData(false)
    val isOnlyVerifiedHostsEnabled: LiveData<Boolean> get() = _isOnlyVerifiedHostsEnabled
    val onlyVerifiedHostsCost: MutableLiveData<Int> = MutableLiveData(0)
    val onlyVerifiedHostsCostText: LiveData<ResourceFormattedStringDesc> = onlyVerifiedHostsCost.map { cost ->
        formatString(Strings.coinCostFormat, cost)
    }
    val displayOnlyVerifiedHostsCost: LiveData<Boolean> = _isSubscribed.negated()
    val isOnlyVerifiedHostsSelected: MutableLiveData<Boolean> = MutableLiveData(false)
    val _onlyVerifiedHostsInfoText = MutableLiveData<StringDesc?>(null)
    val onlyVerifiedHostsInfoText: LiveData<StringDesc?> get() = _onlyVerifiedHostsInfoText
    val displayOnlyVerifiedHostsInfoText: LiveData<Boolean> = mediatorOf(_onlyVerifiedHostsInfoText, _isOnlyVerifiedHostsEnabled, _isSubscribed) { onlyVerifiedHostsInfoText, isOnlyVerifiedHostsEnabled, isSubscribed ->
        onlyVerifiedHostsInfoText != null && !isOnlyVerifiedHostsEnabled && !isSubscribed
    }
    val onlyVerifiedHostsTextColorHex: LiveData<String> = isOnlyVerifiedHostsSelected.map { selected ->
        textColorHex(selected)
    }
    val onlyVerifiedHostsCostBackgroundTintHex: LiveData<String> = isOnlyVerifiedHostsSelected.map { selected ->
        costBackgroundTintHex(selected)
    }

    /**
     * Host settings header
     */
    val displayHostSettingsHeader: MediatorLiveData<Boolean> = _isMinHostRatingEnabled.mergeWith(_isOnlyVerifiedHostsEnabled) { isMinHostRatingEnabled, isOnlyVerifiedHostsEnabled ->
        isMinHostRatingEnabled || isOnlyVerifiedHostsEnabled
    }

    /**
     * Min guest rating
     */
    val _isMinGuestRatingEnabled = MutableLiveData(false)
    val isMinGuestRatingEnabled: LiveData<Boolean> get() = _isMinGuestRatingEnabled
    val minGuestRatingCost: MutableLiveData<Int> = MutableLiveData(0)
    val minGuestRatingCostText: LiveData<ResourceFormattedStringDesc> = minGuestRatingCost.map { cost ->
        formatString(Strings.coinCostFormat, cost)
    }
    val displayMinGuestRatingCost: LiveData<Boolean> = _isSubscribed.negated()
    val _minGuestRatingOption = MutableLiveData<StringDesc?>(null)
    val minGuestRatingOption: LiveData<StringDesc?> get() = _minGuestRatingOption
    val isMinGuestRatingSelected: MutableLiveData<Boolean> = MutableLiveData(false)
    val minGuestRatingTextColorHex: LiveData<String> = isMinGuestRatingSelected.map { selected ->
        textColorHex(selected)
    }
    val minGuestRatingCostBackgroundTintHex: LiveData<String> = isMinGuestRatingSelected.map { selected ->
        costBackgroundTintHex(selected)
    }

    /**
     * Min guest level
     */
    val _isMinGuestLevelEnabled = MutableLiveData(false)
    val isMinGuestLevelEnabled: LiveData<Boolean> get() = _isMinGuestLevelEnabled
    val selectedMinGuestLevel: MutableLiveData<LevelCost?> = MutableLiveData(null)
    val selectedMinGuestLevelOptionText: LiveData<StringDesc?> = selectedMinGuestLevel.map { minGuestLevel ->
        minGuestLevel?.level?.toString()?.desc()
    }
    val minGuestLevelCostText: LiveData<ResourceFormattedStringDesc?> = selectedMinGuestLevel.map { minGuestLevel ->
        minGuestLevel?.let { formatString(Strings.coinCostFormat, it.cost) }
    }
    val displayMinGuestLevelCost: LiveData<Boolean> = mediatorOf(minGuestLevelCostText, _isSubscribed) { minGuestLevelCostText, isSubscribed ->
        minGuestLevelCostText != null && !isSubscribed
    }

    /**
     * Guest settings header
     */
    val displayGuestSettingsHeader: MediatorLiveData<Boolean> = _isMinGuestRatingEnabled.mergeWith(_isMinGuestLevelEnabled) { isMinGuestRatingEnabled, isMinGuestLevelEnabled ->
        isMinGuestRatingEnabled || isMinGuestLevelEnabled
    }
    private val _couponInfoText = MutableLiveData<StringDesc?>(null)
    val couponInfoText: LiveData<StringDesc?> get() = _couponInfoText

    /**
     * Coupons
     */
    val selectedCoupons: MutableLiveData<List<Coupon>> = MutableLiveData(emptyList())
    /**
     * Each selected coupon counts as one coin: three coupons give a discount of 3.
     */
    val discountCoinAmount: LiveData<Int> = selectedCoupons.map { it.size }
    val discountCoinAmountText: LiveData<StringDesc> = discountCoinAmount.map { discountCoinAmount ->
        formatString(Strings.coinCostFormat, discountCoinAmount)
    }
    val displayDiscountCoinAmount: LiveData<Boolean> = discountCoinAmount.map { it > 0 }
    /**
     * The feature flags are read only when _isSubscribed emits, so a flag change alone does not
     * update this value.
     */
    val displayCouponsCell: LiveData<Boolean> = _isSubscribed.map { isSubscribed ->
        !isSubscribed &&
                featureFlags.remoteConfig.getBoolean("coupons_auto_join_enabled") &&
                featureFlags.isCouponsEnabled()
    }
    val isCouponsSelected: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Shows the number of selected coupons, for example "2". isCouponsSelected is a source too, so
     * toggling it re-emits the same count.
     */
    val couponCellText: LiveData<StringDesc> = mediatorOf(selectedCoupons, isCouponsSelected) { selectedCoupons, isCouponsSelected ->
        selectedCoupons.size.toString().desc()
    }
    /**
     * Uses the first colour once any coupon is chosen or the coupons cell is marked selected, and
     * the second colour otherwise.
     */
    val couponCellTextColor: LiveData<String> = mediatorOf(selectedCoupons, isCouponsSelected) { selectedCoupons, isCouponsSelected ->
        if (selectedCoupons.isNotEmpty() || isCouponsSelected) {
            "#4F62C7"
        } else {
            "#395FAA"
        }
    }
    val couponIcon: LiveData<Int> = mediatorOf(selectedCoupons, isCouponsSelected) { selectedCoupons, isCouponsSelected ->
        R.drawable.ic_coin
    }

    /**
     * minHostRating and minGuestRating are the values put into Result when their options are
     * selected and enabled. minGuestRating is also the threshold checked by
     * highRatedGuestsObserver.
     */
    var minHostRating: Double = 4.5
    var minGuestRating: Double = 4.5

    /**
     * Buttons
     */
    val baseCost: MutableLiveData<Int> = MutableLiveData(raidConfig.getRaidAutoJoinCoinAmount())

    // Recomputed whenever any cost-relevant selection changes.
    private val _totalCost = MediatorLiveData(raidConfig.getRaidAutoJoinCoinAmount()).apply {
        // Every source recomputes the whole total from current values, so the order of these lines
        // does not matter. A new cost-affecting selection must be added both here and in
        // calculateTotalCost. The cost LiveData such as onlyVerifiedRoomsCost and
        // videoDiscountAmount are not sources, so changing them waits for the next selection
        // change.
        addSource(baseCost) { value = calculateTotalCost() }
        addSource(selectedRoomCapacity) { value = calculateTotalCost() }
        addSource(selectedGymTeam) { value = calculateTotalCost() }
        addSource(selectedWeatherBoost) { value = calculateTotalCost() }
        addSource(isOnlyVerifiedRoomsSelected) { value = calculateTotalCost() }
        addSource(isMinHostRatingSelected) { value = calculateTotalCost() }
        addSource(isOnlyVerifiedHostsSelected) { value = calculateTotalCost() }
        addSource(isMinGuestRatingSelected) { value = calculateTotalCost() }
        addSource(selectedMinGuestLevel) { value = calculateTotalCost() }
        addSource(isVideoDiscountSelected) { value = calculateTotalCost() }
        addSource(selectedCoupons) { value = calculateTotalCost() }
    }
    /**
     * With a total of 16 and two coupons this shows 14. When subscribed it shows 0 whatever the
     * selections are.
     */
    val totalCost: LiveData<StringDesc> = mediatorOf(discountCoinAmount, _totalCost, _isSubscribed) { discountCoinAmount, totalCost, isSubscribed ->
        when (isSubscribed) {
            true -> formatString(Strings.coinCostFormat, 0)
            else -> formatString(Strings.coinCostFormat, totalCost - discountCoinAmount)
        }
    }
    /**
     * Shows the undiscounted total so the screen can display it next to the reduced price.
     * Example: a total of 16 with two coupons shows 16 here and 14 in totalCost. When there are no
     * coupons and no subscription it is null.
     */
    val oldCoinAmountText: LiveData<StringDesc?> = mediatorOf(discountCoinAmount, _totalCost, _isSubscribed) { discountCoinAmount, totalCost, isSubscribed ->
        if (isSubscribed || discountCoinAmount > 0) {
            formatString(Strings.coinCostFormat, totalCost)
        } else {
            null
        }
    }

    /**
     * Rejects the guest-rating option when the user's own rating is below minGuestRating and tells
     * the user why. Setting the value back to false calls this observer again with false, which
     * does nothing, so there is no loop.
     */
    val highRatedGuestsObserver: (Boolean) -> Unit = { isMinGuestRatingSelected ->
        if (isMinGuestRatingSelected) {
            if ((userRating ?: 0.0) < minGuestRating) {
                this@AutoJoinAdditionalCriteriaViewModel.isMinGuestRatingSelected.value = false
                events.dispatchEvent { showMessage(minGuestRating.toString().desc()) }
            }
        }
    }

    /**
     * Acts only when the option is turned on, the discount is available and the last video failed.
     * A host gets the selection reverted and an unavailable notice. A guest gets the failure flag
     * cleared and a new video requested, whose outcome arrives through the listener callbacks.
     */
    val videoDiscountOptionObserver: (Boolean) -> Unit = { isVideoDiscountSelected ->
        if (isVideoDiscountSelected && _isVideoDiscountAvailable.value && _isVideoFailed.value) {
            when (isHost) {
                true -> {
                    this@AutoJoinAdditionalCriteriaViewModel.isVideoDiscountSelected.value = false
                    events.dispatchEvent { showVideoDiscountUnavailable() }
                }
                else -> {
                    _isVideoFailed.value = false
                    loadAndShowRewardedVideo()
                }
            }
        }
    }

    /**
     * Both observers are plain lambdas held in fields so that onCleared can remove the same
     * instances.
     */
    init {
        isMinGuestRatingSelected.addObserver(highRatedGuestsObserver)
        isVideoDiscountSelected.addObserver(videoDiscountOptionObserver)
    }

    // Colors depend on the app flavor, selected by its position in the flavor enum.
    private fun costBackgroundTintHex(isSelected: Boolean): String =
        if (isSelected) {
            // The palette is chosen by the ordinal of AppState.currentApp. The selected branch
            // returns the values that textColorHex uses for unselected text, and the reverse.
            // Ordinals outside 0 to 4 throw NoWhenBranchMatchedException.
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
     * Mirror of costBackgroundTintHex: selected text takes the unselected background colour and
     * unselected text takes the selected tint, and ordinals outside 0 to 4 throw here too.
     */
    private fun textColorHex(isSelected: Boolean): String =
        if (isSelected) {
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
     * Four description texts come from the trial and host combinations, each formatted with the
     * app flavour name. Only guests get a hint, and a null hint is passed as an empty description.
     * The analytics event is logged before the dialog event is dispatched, and onDismiss becomes
     * the dialog's positive action.
     */
    fun prepareAndDisplaySubscriptionDialog(isContinueButton: Boolean, onDismiss: () -> Unit) {
        val hasTrial = subscriptionInfo?.hasFreeTrial == true
        val description = if (hasTrial) {
            if (isHost) {
                formatString(Strings.subscriptionHostTrialText, Strings.flavorName().desc())
            } else {
                formatString(Strings.subscriptionGuestTrialText, Strings.flavorName().desc())
            }
        } else if (isHost) {
            formatString(Strings.subscriptionHostText, Strings.flavorName().desc())
        } else {
            formatString(Strings.subscriptionGuestText, Strings.flavorName().desc())
        }
        val buttonText = if (isContinueButton) Strings.continueLabel.desc() else Strings.closeLabel.desc()
        val hint = if (isHost) null else if (hasTrial) Strings.subscriptionTrialHint.desc() else Strings.subscriptionHint.desc()
        subscriptionAnalytics.logDialogShown(SubscriptionAnalytics.SubscriptionDialogScreen.AutoJoin)
        events.dispatchEvent {
            showSubscriptionIntroductionDialog(
                SubscriptionIntroductionDialogViewModel(description, hint ?: "".desc(), buttonText, positiveAction = onDismiss, localeUtils = localeUtils)
            )
        }
    }

    /**
     * The status card's button hides the card.
     */
    fun onSubscriptionStatusInfoClicked() {
        _subscriptionStatusInfo.value = null
    }

    /**
     * Takes a snapshot of the current selections through buildResult. It is reached from
     * onAcceptCriteriaButtonClicked, that method's neutral dialog button and the video callbacks
     * while isWaitingForVideo is set.
     */
    fun deliverResult() {
        onResult(buildResult())
    }

    /**
     * Counts the eight criterion selections, leaving out the video discount and coupons. Each
     * non-null choice or true flag adds one.
     */
    fun activateButtonClickFlowWithoutSubscriptionDialog() {
        val subscriptionCriteriaSelectedCount =
            listOf(
                selectedRoomCapacity.value != null,
                selectedGymTeam.value != null,
                selectedWeatherBoost.value != null,
                isOnlyVerifiedRoomsSelected.value,
                isMinHostRatingSelected.value,
                isOnlyVerifiedHostsSelected.value,
                isMinGuestRatingSelected.value,
                selectedMinGuestLevel.value != null,
            ).count { it }

        when {
            // With, for example, a gym team and verified hosts selected the count is 2, so the
            // user must confirm first. With none selected the flow continues at once.
            subscriptionCriteriaSelectedCount >= 1 -> events.dispatchEvent {
                showAlertDialog(
                    AlertDialogData(
                        message = Strings.criteriaConfirmationMessage.desc(),
                        positiveButton = Strings.confirmLabel.desc(),
                        negativeButton = Strings.cancelLabel.desc(),
                        onPositiveButtonClicked = { onAcceptCriteriaButtonClicked() },
                    )
                )
            }
            else -> onAcceptCriteriaButtonClicked()
        }
    }

    /**
     * Example: a base of 10, a room capacity costing 5, a boosted weather state costing 3 and an
     * available, selected video discount of -2 give 10 + 5 + 3 - 2 = 16. Options that are selected
     * but disabled are still counted here, while buildResult drops them.
     */
    fun calculateTotalCost(): Int {
        var totalCost = baseCost.value
        if (selectedRoomCapacity.value != null) {
            totalCost += roomCapacityCost ?: 0
        }
        if (selectedGymTeam.value != null) {
            totalCost += gymTeamCost ?: 0
        }
        selectedWeatherBoost.value?.let { weatherBoost ->
            totalCost += when (weatherBoost) {
                WeatherBoostState.Boosted -> weatherBoostActiveCost ?: 0
                WeatherBoostState.NonBoosted -> weatherBoostInactiveCost ?: 0
            }
        }
        if (isOnlyVerifiedRoomsSelected.value) {
            totalCost += onlyVerifiedRoomsCost.value
        }
        if (isMinHostRatingSelected.value) {
            totalCost += minHostRatingCost.value
        }
        if (isOnlyVerifiedHostsSelected.value) {
            totalCost += onlyVerifiedHostsCost.value
        }
        if (isMinGuestRatingSelected.value) {
            totalCost += minGuestRatingCost.value
        }
        selectedMinGuestLevel.value?.let { totalCost += it.cost }
        // The video discount is applied only when it is both available and selected; otherwise the
        // sum of the criteria is returned unchanged.
        return if (_isVideoDiscountAvailable.value && isVideoDiscountSelected.value) {
            totalCost + videoDiscountAmount.value
        } else {
            totalCost
        }
    }

    /**
     * Setting an empty list drops discountCoinAmount to 0 and, because selectedCoupons is a source
     * of _totalCost, triggers a recompute.
     */
    fun clearSelectedCoupons() {
        selectedCoupons.value = emptyList()
    }

    /**
     * Recomputes the total instead of reading _totalCost. Example: a total of 16 with three
     * coupons costs 13, and 0 when subscribed. Many coupons can make the result negative for a
     * non-subscriber.
     */
    fun calculateCostToPay(): Int {
        val cost = calculateTotalCost() - discountCoinAmount.value
        return if (_isSubscribed.value) 0 else cost
    }

    /**
     * A criterion appears only if its enabled flag is true, and null means it is disabled or
     * unselected. Example: a selected min host rating with the criterion disabled gives null, and
     * selected and enabled gives 4.5. Boolean options pass false when enabled but unselected.
     * Coupons and the subscription flag are always passed.
     */
    fun buildResult(): Result =
        Result(
            selectedRoomCapacity = selectedRoomCapacity.value.takeIf { _isRoomCapacityEnabled.value },
            selectedGymTeam = selectedGymTeam.value.takeIf { _isGymTeamEnabled.value },
            selectedWeatherBoost = selectedWeatherBoost.value.takeIf { _isWeatherBoostEnabled.value },
            selectedOnlyVerifiedRooms = isOnlyVerifiedRoomsSelected.value.takeIf { _isOnlyVerifiedRoomsEnabled.value },
            selectedMinHostRating = minHostRating.takeIf { isMinHostRatingSelected.value }
                ?.takeIf { _isMinHostRatingEnabled.value },
            selectedOnlyVerifiedHosts = isOnlyVerifiedHostsSelected.value.takeIf { _isOnlyVerifiedHostsEnabled.value },
            selectedMinGuestRating = minGuestRating.takeIf { isMinGuestRatingSelected.value }
                ?.takeIf { _isMinGuestRatingEnabled.value },
            selectedMinGuestLevel = selectedMinGuestLevel.value?.level?.takeIf { _isMinGuestLevelEnabled.value },
            selectedVideoDiscount = isVideoDiscountSelected.value.takeIf { _isVideoDiscountAvailable.value },
            selectedCoupons = selectedCoupons.value,
            isFreeOfCostBySubscription = _isSubscribed.value,
        )

    /**
     * Covers only the eight criteria; the video discount and coupons are not considered.
     */
    fun isAnyCriteriaEnabled(): Boolean =
        _isRoomCapacityEnabled.value ||
                _isGymTeamEnabled.value ||
                _isMinGuestLevelEnabled.value ||
                _isMinGuestRatingEnabled.value ||
                _isMinHostRatingEnabled.value ||
                _isOnlyVerifiedHostsEnabled.value ||
                _isOnlyVerifiedRoomsEnabled.value ||
                _isWeatherBoostEnabled.value

    /**
     * Hosts, guests without a discount and guests who already chose the discount get the result
     * straight away. Other guests are offered the video first: accepting sets isWaitingForVideo so
     * that a listener callback delivers the result, and the neutral button delivers it without the
     * discount.
     */
    fun onAcceptCriteriaButtonClicked() {
        if (isHost || !_isVideoDiscountAvailable.value || isVideoDiscountSelected.value) {
            deliverResult()
        } else {
            events.dispatchEvent {
                showAlertDialog(
                    AlertDialogData(
                        title = Strings.videoDiscountDialogTitle.desc(),
                        message = formatString(
                            Strings.videoDiscountDialogMessage,
                            abs(videoDiscountAmount.value),
                            Strings.flavorName().desc(),
                        ),
                        positiveButton = Strings.acceptLabel.desc(),
                        neutralButton = Strings.continueLabel.desc(),
                        onPositiveButtonClicked = {
                            isWaitingForVideo = true
                            isVideoDiscountSelected.value = true
                        },
                        onNeutralButtonClicked = { deliverResult() },
                    )
                )
            }
        }
    }

    private fun loadAndShowRewardedVideo() {
        events.dispatchEvent { showRewardedVideo() }
    }

    /**
     * An early close reverts the discount selection, marks the video as failed and, if a result
     * was waiting on this video, delivers it without the discount.
     */
    override fun onRewardedVideoClosedEarly() {
        events.dispatchEvent { showVideoDiscountUnavailable() }
        isVideoDiscountSelected.value = false
        _isVideoFailed.value = true
        if (isWaitingForVideo) {
            isWaitingForVideo = false
            deliverResult()
        }
    }

    /**
     * Handled the same way as an early close: notice, reverted selection, failure flag and a
     * pending result delivered without the discount.
     */
    override fun onRewardedVideoFailedToLoad() {
        events.dispatchEvent { showVideoDiscountUnavailable() }
        isVideoDiscountSelected.value = false
        _isVideoFailed.value = true
        if (isWaitingForVideo) {
            isWaitingForVideo = false
            deliverResult()
        }
    }

    override fun onRewardedVideoCompleted() {
        // This is fire-and-forget: the subscription has no success handler and ignores errors. The local
        // selection below does not wait for it or depend on it.
        raidManager.repository.notifyVideoDiscount()
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(onError = { })
        // The failure flag is cleared before the selection is set, so the
        // videoDiscountOptionObserver call triggered by the next line finds it false and does not
        // request another video.
        _isVideoFailed.value = false
        isVideoDiscountSelected.value = true
        // A result that was waiting on the video is delivered now, with the discount selected.
        if (isWaitingForVideo) {
            isWaitingForVideo = false
            deliverResult()
        }
    }

    override fun onRewardedVideoLoaded() {
        // no-op
    }

    /**
     * Removes the two observers added in init before the base class cleanup runs.
     */
    override fun onCleared() {
        isMinGuestRatingSelected.removeObserver(highRatedGuestsObserver)
        isVideoDiscountSelected.removeObserver(videoDiscountOptionObserver)
        super.onCleared()
    }

    /**
     * One entry of the minimum guest level choices: cost is added to the total when selected, and
     * level goes into Result.selectedMinGuestLevel.
     */
    @Parcelize
    data class LevelCost(
        val level: Int,
        val cost: Int,
    ) : Parcelable

    /**
     * Nullable fields are null when their criterion is disabled or, for value criteria, not
     * selected, following buildResult.
     */
    data class Result(
        val selectedRoomCapacity: RoomCapacity?,
        val selectedGymTeam: GymTeam?,
        val selectedWeatherBoost: WeatherBoostState?,
        val selectedOnlyVerifiedRooms: Boolean?,
        val selectedMinHostRating: Double?,
        val selectedOnlyVerifiedHosts: Boolean?,
        val selectedMinGuestRating: Double?,
        val selectedMinGuestLevel: Int?,
        val selectedVideoDiscount: Boolean?,
        val selectedCoupons: List<Coupon>,
        val isFreeOfCostBySubscription: Boolean,
    )

    /**
     * Callbacks that the screen implements. The view model calls them only through events, so each
     * one runs on the main looper.
     */
    interface AutoJoinEvents {
        fun showMessage(message: StringDesc)

        fun showAlertDialog(dialogData: AlertDialogData)

        fun showOptionsPicker(pickerData: OptionsPickerData, onSelected: (Parcelable) -> Unit)

        fun showSubscriptionIntroductionDialog(viewModel: SubscriptionIntroductionDialogViewModel)

        fun showVideoDiscountUnavailable()

        fun showRewardedVideo()

        fun showCouponPicker(coupons: List<Coupon>, type: Coupon.Type)

        fun navigateTo(screen: Screen)
    }
}
