/*
 * Builds the confirmation screen's state from the navigation args: the slot's formatted date and
 * time, the coupons passed in, and the cost shown on the book button. loadTerms feeds the terms
 * request into payload and first disposes any earlier load. Subscribing to observableResponse
 * starts a load and passes each state to onStatefulDataChanged on the main scheduler. onDataLoaded
 * then sets coupon eligibility, the subscription discount and the subscription box. The coupon
 * cell's text, colour and icon all derive from the same pair, the selected coupons and
 * eligibility, and both button texts derive from the cost after discount.
 */
package me.dravomex.reservation.confirmation

import app.core2.AppState
import app.icons.DrawableIds
import app.icons.StringIds
import app.logging.Logger2
import app.observable.MutableObservableData
import app.observable.ObservableData
import app.observable.StringResolver
import app.observable.map
import app.observable.mergeWith
import app.raid3.BrideNorUtilsKt.getIntValue
import app.reservation.UserReservationsLoader
import app.reservation.nav.ReservationConfirmationFragmentArgs
import app.resource.Resource
import app.state.AtomicObservableValue
import app.state.ObservableValue
import auth.AuthManager
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.mainScheduler
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import dev.icerock.moko.resources.desc.ResourceStringDesc
import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.app.FeatureFlags
import me.dravomex.extensions.format
import me.dravomex.extensions.fromResId
import me.dravomex.extensions.updateBy
import me.dravomex.network.model.Coupon
import me.dravomex.network.model.ReservationSlotItem
import me.dravomex.network.model.ReservationTosResponse
import me.dravomex.reservation.TosContentCall
import me.dravomex.reservation.schedule.ReservationCalendarViewModel
import me.dravomex.subscription.SubscriptionStatusInfoViewModel
import me.dravomex.subscription.model.SubscriptionState
import me.dravomex.utils.TextHelper
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import recognition.toStateLiveData

/**
 * Confirms the reservation of the slot chosen on the calendar (with the coupons chosen there): shows
 * the slot's date and time, the reservation terms, the coupon cell, the subscription box and the
 * cost, and books the slot (the book click is inlined in the screen's binding).
 */
class ReservationConfirmationViewModel(
    args: ReservationConfirmationFragmentArgs,
    @JvmField val reservationManager: UserReservationsLoader,
    textHelper: TextHelper,
    val featureFlags: FeatureFlags,
    authManager: AuthManager,
    logger: Logger2
) : BaseStatefulDataViewModel<ReservationTosResponse>(authManager, logger) {

    /**
     * Events sent through navigator, whose executor runs them on the main looper.
     */
    interface Navigation {
        fun showCouponSelection(coupons: List<Coupon>, type: Coupon.Type)
        fun showError(message: StringDesc)
        fun onReservationConfirmed(popBackToPreviousKey: String)
    }

    /** The coupons applied to this reservation. */
    class CouponSelection(coupons: List<Coupon>) {
        /**
         * Seeded from the args; each change re-runs the coupon cell's text, colour and icon and
         * the cost after discount.
         */
        @JvmField val coupons = MutableObservableData(coupons)
        /**
         * A null value reads as an empty list.
         */
        val selectedCoupons: List<Coupon> get() = coupons.value.orEmpty()
    }

    override val tag = "ReservationConfirmationViewModel"
    override fun isAuthRequired() = true
    @JvmField val navigator: EventsDispatcher<Navigation> = EventsDispatcher(createExecutorOnMainLooper())
    @JvmField val popBackToPreviousKey: String = args.popBackToPreviousKey
    @JvmField val selectedSlot: ReservationSlotItem = args.slot
    /**
     * A null coupon array in the args gives an empty selection.
     */
    @JvmField val couponSelection = CouponSelection(args.selectedCoupons?.toList().orEmpty())

    // The hint and the checkbox have no condition anywhere: both always show.
    @JvmField val displayHint = true
    @JvmField val displayConfirmationCheckbox = true

    /** The state of the confirmation checkbox, written back by the binding. */
    @JvmField val confirmationNeeded = MutableObservableData(false)
    /**
     * While true, the book button is disabled whatever the checkbox holds.
     */
    @JvmField val bookingInProgress = MutableObservableData(false)
    /**
     * Because displayConfirmationCheckbox is true, the button needs the box checked: checked and
     * not booking gives enabled, checked and booking gives disabled, unchecked gives disabled.
     */
    @JvmField val confirmationButtonEnabled: ObservableData<Boolean> =
        confirmationNeeded.mergeWith(bookingInProgress) { checked, booking -> (checked || !displayConfirmationCheckbox) && !booking }

    /**
     * Set once at construction from the slot's start timestamp, and nothing here updates it later.
     */
    @JvmField val slotDate: ObservableData<String> = MutableObservableData(textHelper.formatDate(selectedSlot.startDateTs))
    /**
     * The range runs from the slot's start to its end timestamp and is likewise fixed at
     * construction.
     */
    @JvmField val slotTime: ObservableData<StringDesc> =
        MutableObservableData(textHelper.formatDateRange(selectedSlot.startDateTs, selectedSlot.endDateTs))

    /**
     * Starts as ResourceEmpty until loadTerms connects a request to it.
     */
    val payload: ObservableValue<Resource<ReservationTosResponse>> = AtomicObservableValue(Resource.ResourceEmpty)
    /**
     * Held so that the next loadTerms call or onCleared can dispose the running load.
     */
    var loadDisposable: Disposable? = null
    /**
     * False until terms arrive, so the cell shows the unavailable state before loading.
     */
    val couponEligible = MutableObservableData(false)
    /**
     * 0 until terms with a usable subscription arrive.
     */
    val discountCoins = MutableObservableData(0)
    /**
     * Stays null when the loaded terms carry no subscription info.
     */
    @JvmField val subscriptionStatusInfo = MutableObservableData<SubscriptionStatusInfoViewModel?>(null)

    /**
     * Hidden while the content is not visible or the coupons flag is off.
     */
    @JvmField val displayCouponsCell: ObservableData<Boolean> =
        contentVisible.map { it && featureFlags.isCouponsReservationEnabled() }
    @JvmField val couponCellTitle: ObservableData<ResourceStringDesc> = MutableObservableData(StringResolver.resource(StringIds.couponTitle))

    /** The coupon cell follows the calendar's: a prompt, an unavailable message or the selected count. */
    @JvmField val couponCellText: ObservableData<StringDesc> = couponSelection.coupons.mergeWith(couponEligible) { coupons, eligible ->
        when {
            // Order matters: any selected coupon gives the count whatever the eligibility. With no
            // coupons, eligibility picks the prompt over the unavailable text. Two coupons give
            // couponsSelected formatted with 2.
            coupons.isEmpty() && eligible -> StringResolver.resource(StringIds.selectCouponPrompt)
            coupons.isEmpty() -> StringResolver.resource(StringIds.couponsUnavailable)
            else -> StringIds.couponsSelected.format(coupons.size)
        }
    }
    @JvmField val displayCouponCellText: ObservableData<Boolean> = couponCellText.map { it != null }
    /** The calendar's colours for the same three states, by app. */
    @JvmField val couponCellTextColor: ObservableData<String> = couponSelection.coupons.mergeWith(couponEligible) { coupons, eligible ->
        val unavailable = coupons.isEmpty() && !eligible
        // Apps with ordinal 0 use the paid colours, ordinal 3 a literal pair, and any other the
        // free colours. Each case takes its dimmed colour only when no coupon is selected and none
        // is eligible.
        when (AppState.currentApp.ordinal) {
            0 -> if (unavailable) ReservationCalendarViewModel.HASH_PAID_DISABLED else ReservationCalendarViewModel.HASH_PAID_ENABLED
            3 -> if (unavailable) "#4D4B58" else "#27262C"
            else -> if (unavailable) ReservationCalendarViewModel.HASH_FREE_UNAVAILABLE else ReservationCalendarViewModel.HASH_FREE_AVAILABLE
        }
    }
    /**
     * Follows the same three cases as couponCellText, in the same order.
     */
    @JvmField val couponIcon: ObservableData<Int> = couponSelection.coupons.mergeWith(couponEligible) { coupons, eligible ->
        when {
            coupons.isEmpty() && eligible -> getIntValue(DrawableIds.couponAvailable)
            coupons.isEmpty() -> getIntValue(DrawableIds.couponUnavailable)
            else -> getIntValue(DrawableIds.couponSelected)
        }
    }

    @JvmField val bookButtonText: ObservableData<StringDesc> = MutableObservableData(StringResolver.resource(StringIds.bookNowButtonText))
    /** The slot's cost less the subscription discount and the coupons, never below 0. */
    private val costAfterDiscount = discountCoins.mergeWith(couponSelection.coupons) { discount, coupons ->
        (selectedSlot.cost - discount - coupons.sumOf { it.amount }).coerceAtLeast(0)
    }
    /**
     * With cost 100, discount 20 and coupons of 30 and 60, the total is -10, which is clamped to
     * 0. This text then shows 0 and the end text shows 100.
     */
    @JvmField val bookButtonStartText: ObservableData<StringDesc> = costAfterDiscount.map { fromResId(it) }
    /** The cost before discounts, empty when nothing is taken off. */
    @JvmField val bookButtonEndText: ObservableData<StringDesc> =
        costAfterDiscount.map { if (it == selectedSlot.cost) StringResolver.raw("") else fromResId(selectedSlot.cost) }

    /**
     * Every loaded response counts as data, so the empty state is never shown for it.
     */
    override fun isEmptyResponse(response: ReservationTosResponse) = false

    /**
     * A change of login state reloads the terms.
     */
    override fun onAuthStateChanged() {
        loadTerms()
    }

    /**
     * Retry goes through loadTerms, so it also cancels any load still running.
     */
    override fun onRetry() {
        loadTerms()
    }

    override fun onDataLoaded(data: ReservationTosResponse) {
        couponEligible.setValue(data.hasAvailableCoupons)
        // The discount applies only when the subscription state is Usable. For example, a usable
        // plan with discountAmount 20 sets 20, while any other state sets 0.
        discountCoins.setValue(data.subscriptionInfo?.takeIf { it.state == SubscriptionState.Usable }?.discountAmount ?: 0)
        // The box is built for any subscription info, whatever its state, so it can show while the
        // discount is 0.
        subscriptionStatusInfo.setValue(data.subscriptionInfo?.let {
            SubscriptionStatusInfoViewModel(onDismiss = null, subscriptionInfo = it, isSubscriptionEnabled = true)
        })
    }

    fun loadTerms() {
        // Disposing first means repeated calls from subscription, a login change or retry leave
        // only one load feeding payload.
        loadDisposable?.dispose()
        val source = reservationManager.source
        // Reads reservationManager's source at call time and builds the terms call over that same
        // source.
        loadDisposable = payload.updateBy(source.reservationDataSource.operation(loadBy = TosContentCall(source)))
    }

    /**
     * The load is disposed before the base clean-up so it cannot write into payload afterwards.
     */
    override fun onCleared() {
        loadDisposable?.dispose()
        super.onCleared()
    }

    // Subscribing loads the reservation terms; every new state is applied to the screen.
    val observableResponse: ObservableData<Resource<ReservationTosResponse>> = payload.doOnBeforeSubscribe(
        { _: Disposable -> loadTerms() }).observeOn(mainScheduler).doOnBeforeNext(
        this::onStatefulDataChanged
    ).toStateLiveData()
}
