/*
 * Drives a screen where the user picks coupons of one type from a list loaded through the
 * repository. Subscribing to observableResponse starts a load. Each state is delivered on the main
 * scheduler and passes through onStatefulDataChanged before reaching observers, so onDataLoaded
 * runs on that thread. selectedCoupons holds the current selection: every item made by itemFactory
 * is kept in items, and each load or selection change pushes the whole selection to all of them.
 * User actions leave through events, which runs them on the main thread.
 */
package me.dravomex.coupon.selector

import auth.AuthManager
import app.coupon.ScreenStates as CouponEmptyScreenViewModel
import app.coupon.CouponListRepository
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.mainScheduler
import alert.support.DateFormatting
import recognition.toStateLiveData
import app.logging.Logger2 as Logger
import me.dravomex.network.model.Coupon
import me.dravomex.network.model.CouponListResponse
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import app.observable.MutableObservableData
import app.raid3.BrideNorUtilsKt.getValueOrNull
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper as mainThreadExecutor

class CouponSelectorViewModel(
    private val type: Coupon.Type,
    private val couponManager: CouponListRepository,
    private val displayConfig: DateFormatting,
    selectedCoupons: List<Coupon>,
    authManager: AuthManager,
    logger: Logger
) : BaseStatefulDataViewModel<CouponListResponse>(authManager, logger) {

    override val tag = "CouponSelectorViewModel"
    override fun isAuthRequired() = true

    val events = EventsDispatcher<Events>(mainThreadExecutor())

    // Requests the coupon list when the state source is collected
    val observableResponse = couponManager.getCouponListState(type.getKey())
        .doOnBeforeSubscribe { loadCoupons() }
        .observeOn(mainScheduler)
        .doOnBeforeNext(::onStatefulDataChanged)
        .toStateLiveData()

    /**
     * Stays null until a response carries a non-null coupon list; a later response with null
     * coupons keeps the previous list.
     */
    val availableCoupons = MutableObservableData<List<Coupon>?>(null)

    val selectedCoupons = MutableObservableData(selectedCoupons)

    val items = mutableListOf<CouponSelectorItemViewModel>()
    /**
     * Each new item starts from the current selection and is kept in items, so later loads and
     * selection changes also reach it.
     */
    val itemFactory = {
        CouponSelectorItemViewModel(
            ::onItemSelected,
            ::onItemDeselected,
            displayConfig
        )
            .also {
                // The non-null assertion holds because this class only ever replaces the selection
                // with a list built by plus or minus.
                it.setCoupons(this.selectedCoupons.value!!)
                items.add(it)
            }
    }

    val couponEmptyScreenViewModel = CouponEmptyScreenViewModel(
        ::onFacebookIconClicked,
        ::onTwitterIconClicked,
        ::onRedditIconClicked,
        ::onInstagramIconClicked
    )

    override fun onDataLoaded(data: CouponListResponse) {
        data.coupons?.let { availableCoupons.value = it }
        items.forEach { it.setCoupons(selectedCoupons.value!!) }
    }

    /**
     * Both a null list and an empty list count as an empty response.
     */
    override fun isEmptyResponse(response: CouponListResponse) =
        response?.coupons.isNullOrEmpty()

    override fun onAuthStateChanged() {
        loadCoupons()
    }

    override fun onRetry() {
        loadCoupons()
    }

    fun loadCoupons() {
        couponManager.loadCouponList(type.getKey())
    }

    fun onApplyButtonClicked() {
        events.dispatchEvent { onCouponsApplied(selectedCoupons.value) }
    }

    fun onUseCouponCodeButtonClicked() {
        events.dispatchEvent { onUseCouponCode() }
    }

    private fun onItemSelected(coupon: Coupon) {
        // Builds a new list and then updates every item, not just the one clicked, so they all see
        // the same selection.
        selectedCoupons.value = selectedCoupons.value!! + coupon
        items.forEach { it.setCoupons(selectedCoupons.value!!) }
    }

    private fun onItemDeselected(coupon: Coupon) {
        // List minus removes only the first equal coupon, for example [A, B, A] - A gives [B, A].
        selectedCoupons.value = selectedCoupons.value!! - coupon
        items.forEach { it.setCoupons(selectedCoupons.value!!) }
    }

    /**
     * Share clicks act only when the latest state holds loaded data with a URL for that network;
     * otherwise the click does nothing.
     */
    private fun onFacebookIconClicked() {
        getValueOrNull(observableResponse.value)?.shareUrls?.facebook?.let {
            events.dispatchEvent { onShareRequested(it) }
        }
    }

    private fun onTwitterIconClicked() {
        getValueOrNull(observableResponse.value)?.shareUrls?.twitter?.let {
            events.dispatchEvent { onShareRequested(it) }
        }
    }

    private fun onRedditIconClicked() {
        getValueOrNull(observableResponse.value)?.shareUrls?.reddit?.let {
            events.dispatchEvent { onShareRequested(it) }
        }
    }

    private fun onInstagramIconClicked() {
        getValueOrNull(observableResponse.value)?.shareUrls?.instagram?.let {
            events.dispatchEvent { onShareRequested(it) }
        }
    }

    /**
     * onCouponsApplied receives the selection as it stands when Apply is clicked.
     */
    interface Events {
        fun onCouponsApplied(coupons: List<Coupon>?)
        fun onUseCouponCode()
        fun onShareRequested(url: String)
    }
}
