/*
 * Drives a reservation calendar screen for one scheduled pokemon: it loads a schedule, exposes it
 * as observable values for a date picker, a slot list, a coupon cell and price texts, and turns
 * user picks into new state. Subscribing to observableResponse starts loadSchedule, and each
 * loaded schedule reaches onDataLoaded, which picks the first date on the first load. Picking a
 * date fetches that day's slots, and picking an available slot restyles every slot row and fills
 * the time, date and cost values. The init chain combines coupon and subscription discounts into
 * the final price. Navigation and dialogs go out as commands through events to a ViewEvents
 * implementer.
 */
package me.dravomex.reservation.schedule

import androidx.lifecycle.MutableLiveData
import app.core2.AppState
import auth.AuthManager
import reservation.ui.CalendarDateItemViewModel
import com.badoo.reaktive.single.doOnAfterSuccess
import com.badoo.reaktive.single.subscribe
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.mainScheduler
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import app.observable.map
import app.observable.mergeWith
import app.raid3.BrideNorUtilsKt.getIntValue
import recognition.toStateLiveData
import logging.AppLogger
import me.dravomex.app.FeatureFlags
import me.dravomex.extensions.fromResId
import me.dravomex.extensions.singleSubscribeComputationObserveMain
import me.dravomex.extensions.updateBy
import me.dravomex.network.model.Coupon
import me.dravomex.network.model.ReservationDayScheduleResponse
import me.dravomex.network.model.ReservationScheduleResponse
import me.dravomex.network.model.ReservationSlotItem
import me.dravomex.network.model.ScheduledPokemonItem
import app.resource.Resource
import me.dravomex.subscription.SubscriptionAnalytics
import me.dravomex.subscription.SubscriptionIntroductionDialogViewModel
import me.dravomex.subscription.SubscriptionStatusInfoViewModel
import me.dravomex.subscription.model.SubscriptionState
import me.dravomex.utils.TextHelper
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import app.observable.ObservableData
import app.observable.MutableObservableData
import app.observable.StringResolver
import ui.text.e_2
import app.reservation.UserReservationsLoader
import app.icons.DrawableIds
import app.icons.PluralIds
import app.icons.StringIds
import com.badoo.reaktive.disposable.Disposable
import subscription.SubscriptionRepository
import alert.support.CountryProvider
import alert.support.DateFormatting
import me.dravomex.extensions.format
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import app.state.AtomicObservableValue
import app.state.ObservableValue
import me.dravomex.subscription.SubscriptionPromptLimiter
import app.disposables.b_2
import app.observable.ObservableData as d_2
import app.observable.MutableObservableData as f_2

// Lets the user pick a date and a time slot for a reservation.
class ReservationCalendarViewModel(
    val scheduledPokemon: ScheduledPokemonItem,
    val reservationManager: UserReservationsLoader,
    val resources: DateFormatting,
    val textHelper: TextHelper,
    val featureFlags: FeatureFlags,
    val subscriptionManager: SubscriptionRepository,
    val subscriptionAnalytics: SubscriptionAnalytics,
    val subscriptionFlow: CountryProvider,
    authManager: AuthManager,
    appLog: AppLogger
) : BaseStatefulDataViewModel<ReservationScheduleResponse>(authManager, appLog) {

    /**
     * Color strings returned by couponCellTextColor, picked by the app flavour ordinal.
     */
    companion object {
        const val HASH_FREE_AVAILABLE = "#192038"
        const val HASH_FREE_UNAVAILABLE = "#636A79"
        const val HASH_PAID_DISABLED = "#BF262833"
        const val HASH_PAID_ENABLED = "#262833"
    }

    /**
     * Implemented by the screen; the handler classes in this package and the lambdas below call
     * these methods through events.
     */
    interface ViewEvents {
        fun navigateToReservation(
            pokemonData: ScheduledPokemonItem,
            slotItem: ReservationSlotItem,
            coupons: List<Coupon>
        )
        fun onPokemonFieldClicked()
        fun onContinueClicked()
        fun showCouponSelection(coupons: List<Coupon>, type: Coupon.Type)
        fun showSubscriptionIntroduction(model: SubscriptionIntroductionDialogViewModel)
    }

    override val tag = "ReservationCalendarViewModel"
    override fun isAuthRequired() = true
    /**
     * Commands dispatched here run through an executor created on the main looper.
     */
    val events: EventsDispatcher<ViewEvents> = EventsDispatcher(createExecutorOnMainLooper())
    /**
     * Latest state of the schedule load; it starts empty and is replaced by loadSchedule through
     * updateBy.
     */
    val payload: ObservableValue<Resource<ReservationScheduleResponse>> = AtomicObservableValue(Resource.ResourceEmpty)
    var loadDisposable: b_2? = null
    /**
     * Null until onDataLoaded picks the first date or the user picks one; onRetry uses it to
     * choose between reloading one day and reloading the whole schedule.
     */
    @JvmField var selectedDate: String? = null
    var dateDisposable: Disposable? = null
    val titleText: ObservableData<String> =
        MutableObservableData(textHelper.getPokemonName(scheduledPokemon.dex, variantId = scheduledPokemon.variant))
    val subscriptionStatusInfo = MutableObservableData<SubscriptionStatusInfoViewModel?>(null)
    val subscriptionPromptLimiter = SubscriptionPromptLimiter()

    override fun isEmptyResponse(res: ReservationScheduleResponse): Boolean {
        return res?.scheduleDates.isNullOrEmpty()
    }

    override fun onAuthStateChanged() {
        loadSchedule()
    }

    override fun onDataLoaded(data: ReservationScheduleResponse) {
        val scheduleDate = selectedDate
        // Only on the first load, with no date chosen yet, are the date, the date list and the
        // first day's slots taken from the response; a later reload, such as after subscribing,
        // keeps the user's chosen date and slots.
        if (scheduleDate.isNullOrEmpty()) {
            setSelectedDate(data.scheduleDates?.getOrNull(0))
            dates.setValue(data.scheduleDates)
            daySlots.setValue(data.firstDaySlots)
        }

        // Coupon eligibility, discount and status info are refreshed on every load, including
        // reloads.
        couponEligible.setValue(data.hasAvailableCoupons)
        // The subscription discount counts only when the subscription state is Usable; otherwise,
        // or with no subscription info, it is 0.
        discountCoins.setValue(
            data.subscriptionInfo?.takeIf {
                it.state == SubscriptionState.Usable
            }?.discountAmount ?: 0
        )
        // Null when the response has no subscription info; dismissing the status view dispatches
        // onContinueClicked.
        subscriptionStatusInfo.setValue(data.subscriptionInfo?.let { subscriptionInfo ->
            SubscriptionStatusInfoViewModel(
                onDismiss = {
                    events.dispatchEvent { onContinueClicked() }
                },
                subscriptionInfo = subscriptionInfo,
                initialStatusIcon = StringResolver.resource(StringIds.badgeText),
                iconWhenState1 = StringResolver.resource(StringIds.statusText),
                iconWhenState3 = StringResolver.resource(StringIds.notSubscribedText),
                isSubscriptionEnabled = true
            )
        }
        )
    }

    /**
     * After a purchase on the subscription packets screen: the schedule reloads (the subscription
     * discount may change) and the subscribed dialog shows, its text naming packets when they were
     * bought.
     */
    fun onUserSubscribed(subscribed: Boolean) {
        loadSchedule()
        // loadSchedule only starts the request, so this dialog is dispatched without waiting for
        // the new schedule.
        events.dispatchEvent(UserSubscribedHandler(StringResolver.resource(
            if (subscribed) StringIds.subscribedWithPacketsMessage else StringIds.subscribedMessage), this))
    }

    override fun onRetry() {
        // With a date chosen, a retry reloads only that day's slots; otherwise it reloads the
        // whole schedule.
        selectedDate?.let {
            onDateSelected(it)
        } ?: loadSchedule()
    }

    fun loadSchedule() {
        // The previous load is disposed so only the latest request updates payload.
        loadDisposable?.dispose()
        loadDisposable = payload.updateBy(
            reservationManager.source.getReservationSchedule(
                scheduledPokemon.dex,
                scheduledPokemon.variant,
                resources.getTimeZoneOffset()
            )
        )
    }

    override fun onCleared() {
        loadDisposable?.dispose()
        dateDisposable?.dispose()
        super.onCleared()
    }

    val dates = f_2<List<String>?>(null)
    val daySlots = f_2<List<ReservationSlotItem>?>(null)

    fun onDateSelected(date: String) {
        setSelectedDate(date)
        // Changing the date clears the slot selection and the old day's slots before the new ones
        // arrive.
        setSelectedSlot(null)
        daySlots.setValue(null)
        // Disposing the previous day request keeps a slower, older response from overwriting the
        // slots of the newly chosen date.
        dateDisposable?.dispose()
        // On success the slots are set first, then doOnAfterSuccess re-applies the current payload
        // so the base class state follows the new content; on error a network-error state is
        // applied instead.
        dateDisposable = (
                reservationManager.source.getReservationDaySchedule(
                    scheduledPokemon.dex,
                    scheduledPokemon.variant,
                    date,
                    resources.getTimeZoneOffset()
                )
            ).singleSubscribeComputationObserveMain().doOnAfterSuccess {
                // Re-apply the current state once the day's slots have come
                payload.value?.let { applyStatefulData(it) }
            }.subscribe(
            false,
            null,
            { applyStatefulData(Resource.ResourceNetworkError(it)) },
            { response: ReservationDayScheduleResponse -> daySlots.setValue(response.reservationSlots) }
        )
    }

    fun setSelectedDate(date: String?) {
        selectedDate = date
        // Every date item made by the factory is told the new date, so their selection follows
        // this one.
        for (datePickerItem in datePickerItems) datePickerItem.setSelectedDate(date)
    }

    /**
     * Set only through setSelectedSlot; the neutral action of the next-button dialog navigates
     * with it.
     */
    @JvmField var selectedSlot: ReservationSlotItem? = null

    val slotSelected = f_2(false)
    val selectedDateText = f_2<String?>(null)
    val selectedTime = f_2<e_2?>(null)
    val couponEligible = f_2(false)
    val coupons = f_2<List<Coupon>>(emptyList())
    /**
     * Holds the chosen slot's cost before discounts, set by the slot click handler.
     */
    val discountAppliedCoins = f_2(0)
    val discountCoins = f_2(0)
    val discountCoinAmountText: d_2<e_2>
    val displayDiscountCoinAmount: d_2<Boolean>
    val discountAppliedCoinAmountText: d_2<e_2>
    val oldValueText: d_2<e_2>

    /**
     * This block reads coupons, discountCoins and discountAppliedCoins, so those properties must
     * stay declared above it. Example: a slot cost of 100, a subscription discount of 20 and
     * coupons worth 30 give a total discount of 50, a price of 50, an old value of 100 and a
     * coupon text of -30; a discount above the cost clamps the price to 0.
     */
    init {
        val couponDiscountCoinAmount = coupons.map { coupons -> coupons.sumOf { it.amount } }
        val discountCoinAmount = discountCoins.mergeWith(couponDiscountCoinAmount) { a, b -> a + b }
        discountCoinAmountText = couponDiscountCoinAmount.map { fromResId(-it) }
        displayDiscountCoinAmount = couponDiscountCoinAmount.map { it > 0 }
        val discountAppliedCoinAmount = discountAppliedCoins.mergeWith(discountCoinAmount) { b, d ->
            val x = b - d
            if (x > 0) x else 0
        }
        discountAppliedCoinAmountText = discountAppliedCoinAmount.map { fromResId(it) }
        // The old value is blank when no discount changes the price and shows the undiscounted
        // cost otherwise.
        oldValueText = discountAppliedCoins.mergeWith(discountAppliedCoinAmount) { a, b ->
            if (a == b) StringResolver.raw("")
            else fromResId(a)
        }
    }

    /**
     * Null unless both the date and the time are set; otherwise the date text, a space, then the
     * time.
     */
    val selectedSlotDateAndTime = selectedDateText.mergeWith(selectedTime) { a, b ->
        if (b != null) {
            StringResolver.concat(StringResolver.raw(" "), b)
                .run {
                    a?.let { StringResolver.concat(StringResolver.raw(it), this) }
                }
        } else {
            null
        }
    }

    /**
     * Shown only while content is visible and the coupon reservation feature flag is on.
     */
    val displayCouponsCell =
        contentVisible.map { it && featureFlags.isCouponsReservationEnabled() }

    /**
     * With no coupons picked the text is a select prompt or an unavailable text, depending on
     * eligibility; any picked coupons give a plural count text.
     */
    val couponCellText = coupons.mergeWith(couponEligible) { selectedCoupons, couponEligible ->
        when {
            selectedCoupons.isEmpty() && couponEligible -> StringResolver.resource(StringIds.selectCouponPrompt)
            selectedCoupons.isEmpty() && !couponEligible -> StringResolver.resource(StringIds.couponsUnavailable)
            selectedCoupons.isNotEmpty() -> format(
                PluralIds.couponsApplied,
                selectedCoupons.size,
                selectedCoupons.size
            )
            else -> null
        }
    }

    // Colors depend on the ordinal of the current app flavour
    val couponCellTextColor = coupons.mergeWith(couponEligible) { selectedCoupons, couponEligible ->
        when {
            // The eligible and the picked cases use the same ordinal table, and only the
            // ineligible case uses the second set; an ordinal outside 0 to 4 throws
            // NoWhenBranchMatchedException.
            selectedCoupons.isEmpty() && couponEligible -> when (AppState.currentApp.ordinal) {
                0 -> HASH_PAID_ENABLED
                1, 2 -> HASH_FREE_AVAILABLE
                3 -> "#27262C"
                4 -> HASH_FREE_AVAILABLE
                else -> throw NoWhenBranchMatchedException()
            }
            selectedCoupons.isEmpty() && !couponEligible -> when (AppState.currentApp.ordinal) {
                0 -> HASH_PAID_DISABLED
                1, 2 -> HASH_FREE_UNAVAILABLE
                3 -> "#4D4B58"
                4 -> HASH_FREE_UNAVAILABLE
                else -> throw NoWhenBranchMatchedException()
            }
            selectedCoupons.isNotEmpty() -> when (AppState.currentApp.ordinal) {
                0 -> HASH_PAID_ENABLED
                1, 2 -> HASH_FREE_AVAILABLE
                3 -> "#27262C"
                4 -> HASH_FREE_AVAILABLE
                else -> throw NoWhenBranchMatchedException()
            }
            else -> null
        }
    }

    val couponIcon = coupons.mergeWith(couponEligible) { selectedCoupons, couponEligible ->
        when {
            selectedCoupons.isEmpty() && couponEligible -> getIntValue(DrawableIds.couponAvailable)
            selectedCoupons.isEmpty() && !couponEligible -> getIntValue(DrawableIds.couponUnavailable)
            selectedCoupons.isNotEmpty() -> getIntValue(DrawableIds.couponSelected)
            else -> null
        }
    }

    fun setSelectedSlot(slot: ReservationSlotItem?) {
        selectedSlot = slot
        slotSelected.setValue(slot != null)
        for (slotItemViewModel in slotItems) {
            val selectedItem = slotItemViewModel.selectedItem
            // The row whose id matches the chosen slot is Selected; any other row is Normal only
            // when it is not reserved and is available, otherwise Deactivated; passing null
            // restyles every row with none Selected.
            val slotStyle = when {
                slot != null && selectedItem != null && slot.id == selectedItem.id -> ReservationSlotItemViewModel.SlotStyle.Selected
                selectedItem == null || selectedItem.isReserved != true -> if (selectedItem?.isAvailable == true) ReservationSlotItemViewModel.SlotStyle.Normal else ReservationSlotItemViewModel.SlotStyle.Deactivated
                else -> ReservationSlotItemViewModel.SlotStyle.Deactivated
            }
            @Suppress("UNCHECKED_CAST")
            val styleLiveData = slotItemViewModel.slotStyle.ld()
            styleLiveData.value = slotStyle
        }
    }

    /**
     * Both lists collect every row view model made by the factories below, so selection changes
     * can restyle them.
     */
    val datePickerItems = ArrayList<CalendarDateItemViewModel>()
    val slotItems = ArrayList<ReservationSlotItemViewModel>()

    val datePickerItemViewModelFactory = {
        CalendarDateItemViewModel(
            dateUtils = resources,
            onDateSelected = ::onDateSelected
        ).also {
            // A new date item starts with the current selection, since it may be created after a
            // date was already chosen.
            it.setSelectedDate(selectedDate)
            datePickerItems += it
        }
    }

    val reservationSlotItemViewModelFactory = {
        ReservationSlotItemViewModel(resources) { item ->
            if (item.isAvailable == true) {
                setSelectedSlot(item)
                selectedTime.setValue(textHelper.formatDateRange(item.startDateTs, item.endDateTs))
                selectedDateText.setValue(textHelper.formatDate(item.startDateTs))
                // Setting the cost feeds the discount chain built in init, which recomputes the
                // price texts.
                discountAppliedCoins.setValue(item.cost)
            }
        }.also { slotItems += it }
    }

    // Subscribing starts loading the schedule; every new state is stored as the response
    val observableResponse: ObservableData<Resource<ReservationScheduleResponse>> = payload.doOnBeforeSubscribe(
        { _: Disposable -> loadSchedule() }).observeOn(mainScheduler).doOnBeforeNext(
        this::onStatefulDataChanged
    ).toStateLiveData()
}
