package me.dravomex.coupon.selector

import auth.AuthManager
import coupons.CouponEmptyScreenViewModel
import app.coupon.CouponListRepository
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import flow.CollectingFlow
import flow.onEachState
import flow.toFlow
import alert.support.DateFormatting
import livedata.toStateLiveData
import logging.Logger
import me.dravomex.network.model.Coupon
import me.dravomex.network.model.CouponListResponse
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import app.observable.MutableObservableData
import stateful.getValueOrNull
import threading.mainThreadExecutor

class CouponSelectorViewModel(
    private val type: Coupon.Type,
    private val couponManager: CouponListRepository,
    private val displayConfig: DateFormatting,
    selectedCoupons: List<Coupon>,
    authManager: AuthManager,
    logger: Logger
) : BaseStatefulDataViewModel<CouponListResponse>(authManager, logger) {

    override val tag = "CouponSelectorViewModel"
    override val isAuthRequired = true

    val events = EventsDispatcher<Events>(mainThreadExecutor())

    // Requests the coupon list when the state source is collected
    val observableResponse = CollectingFlow(
        { loadCoupons() },
        toFlow(couponManager.getCouponListState(type.key))
    )
        .onEachState(::onDataStateChanged)
        .toStateLiveData()

    val availableCoupons = MutableObservableData<List<Coupon>?>(null)

    val selectedCoupons = MutableObservableData(selectedCoupons)

    /**
     * Every item built by itemFactory is kept here so that each selection change reaches all of
     * them.
     */
    val items = mutableListOf<CouponSelectorItemViewModel>()
    val itemFactory = {
        CouponSelectorItemViewModel(
            ::onItemSelected,
            ::onItemDeselected,
            displayConfig
        )
            .also {
                // An item may be created after the selection has changed, so it starts from the
                // current selection rather than the constructor's list.
                it.updateSelectedCoupons(this.selectedCoupons.value)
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
        // A response with null coupons leaves the previous available list as it was.
        data.coupons?.let { availableCoupons.liveData.value = it }
        items.forEach { it.updateSelectedCoupons(selectedCoupons.value) }
    }

    /**
     * A null response, null coupons or an empty list all count as empty.
     */
    override fun isEmpty(response: CouponListResponse?) =
        response?.coupons.isNullOrEmpty()

    override fun onAuthStateChanged() {
        loadCoupons()
    }

    override fun onRetry() {
        loadCoupons()
    }

    fun loadCoupons() {
        couponManager.loadCouponList(type.key)
    }

    fun onApplyButtonClicked() {
        events.dispatchEvent { onCouponsApplied(selectedCoupons.value) }
    }

    fun onUseCouponCodeButtonClicked() {
        events.dispatchEvent { onUseCouponCode() }
    }

    private fun onItemSelected(coupon: Coupon) {
        // List plus builds a new list, so observers get a new value. Adding a coupon that is
        // already present appends it again.
        selectedCoupons.liveData.value = selectedCoupons.value + coupon
        items.forEach { it.updateSelectedCoupons(selectedCoupons.value) }
    }

    private fun onItemDeselected(coupon: Coupon) {
        // List minus drops only the first element equal to the coupon.
        selectedCoupons.liveData.value = selectedCoupons.value - coupon
        items.forEach { it.updateSelectedCoupons(selectedCoupons.value) }
    }

    private fun onFacebookIconClicked() {
        // The click does nothing until a response has loaded with this share URL.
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

    interface Events {
        fun onCouponsApplied(coupons: List<Coupon>?)
        fun onUseCouponCode()
        fun onShareRequested(url: String)
    }
}
