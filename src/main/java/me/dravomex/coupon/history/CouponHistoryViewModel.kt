package me.dravomex.coupon.history

import auth.AuthManager
import concurrency.Dispatchers
import app.coupon.CouponListRepository
import app.coupon.ScreenStates
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.livedata.map
import alert.support.DateFormatting
import app.coupon3.CouponViewModel
import livedata.toStateLiveData
import app.logging.Logger2
import me.dravomex.coupon.CouponModule
import me.dravomex.extensions.updateBy
import me.dravomex.network.model.Coupon
import me.dravomex.network.model.CouponHistoryListResponse
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import app.observable.MutableObservableData
import reactive.plusAssign
import state.getValueOrNull
import streams.DoOnSubscribeObservable
import streams.asObservable
import streams.doOnNext

class CouponHistoryViewModel(
    val couponManager: CouponListRepository,
    val itemDependencies: DateFormatting,
    authManager: AuthManager,
    logger: Logger2,
) : BaseStatefulDataViewModel<CouponHistoryListResponse>(
    authManager,
    logger,
) {
    override val refreshEnabled = true

    override val logTag = "CouponHistoryViewModel"

    interface CouponHistoryEvents {
        fun openShareUrl(url: String)

        fun onClaimNewCoupon()
    }

    val events = EventsDispatcher<CouponHistoryEvents>(Dispatchers.mainExecutor())

    // Touches the coupon module object so that it is initialised before the screen state
    init {
        CouponModule
    }

    /**
     * Each share handler does nothing while no response has loaded or when that network's URL is
     * null.
     */
    val couponEmptyScreenViewModel = ScreenStates(
        onFacebookShareRequested = {
            observableResponse.value.getValueOrNull()?.shareUrls?.facebook?.let { url ->
                events.dispatchEvent { openShareUrl(url) }
            }
        },
        onTwitterShareRequested = {
            observableResponse.value.getValueOrNull()?.shareUrls?.twitter?.let { url ->
                events.dispatchEvent { openShareUrl(url) }
            }
        },
        onRedditShareRequested = {
            observableResponse.value.getValueOrNull()?.shareUrls?.reddit?.let { url ->
                events.dispatchEvent { openShareUrl(url) }
            }
        },
        onInstagramShareRequested = {
            observableResponse.value.getValueOrNull()?.shareUrls?.instagram?.let { url ->
                events.dispatchEvent { openShareUrl(url) }
            }
        },
    )

    /**
     * Stays null until a response is applied.
     */
    val couponsData = MutableObservableData<List<Coupon>>(nullValue = null)

    // The claim button is hidden while loading
    val displayClaimCouponButton = loading.map { !it }

    // Every state change is forwarded to the base class; subscribing triggers a fetch
    val observableResponse = DoOnSubscribeObservable(
        { fetchCouponHistory() },
        couponManager.couponHistoryCache.asObservable().doOnNext(::onDataStateChanged),
    ).toStateLiveData()

    /**
     * Each call builds a new item view model, and all of them share itemDependencies.
     */
    val itemViewModelFactory: () -> CouponViewModel = {
        CouponViewModel(
            dependencies = itemDependencies,
        )
    }

    /**
     * A null response and a null or empty coupon list both count as empty.
     */
    override fun isEmptyResponse(response: CouponHistoryListResponse?): Boolean =
        response?.coupons.isNullOrEmpty()

    /**
     * A change in sign-in state fetches the history again, since it may belong to a different
     * user.
     */
    override fun onAuthStateChanged() {
        fetchCouponHistory()
    }

    override fun applyResponse(data: CouponHistoryListResponse) {
        couponsData.setValue2(data.coupons)
    }

    override fun onRetry() {
        fetchCouponHistory()
    }

    fun onClaimNewCouponClicked() {
        events.dispatchEvent { onClaimNewCoupon() }
    }

    fun fetchCouponHistory() {
        val manager = couponManager
        // The subscription is added to the repository's disposables rather than this view model's,
        // so its lifetime follows the repository.
        manager.disposables += manager.couponHistoryCache.updateBy(manager.repository.getCouponHistoryList())
    }

}
