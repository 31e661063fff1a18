/*
 * Backs the coupon history screen: it exposes the cached history response as observable state,
 * copies the loaded coupons into a list for the screen, and sends share and claim actions to the
 * view through an event dispatcher. Subscribing to observableResponse starts a fetch, and each
 * emitted state goes to the base class before observers see it. Retries and auth changes re-run
 * the same fetch, which pushes the repository's result into the shared history cache.
 */
package me.dravomex.coupon.history

import auth.AuthManager
import app.coupon.CouponListRepository
import app.coupon.ScreenStates
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import app.observable.map
import alert.support.DateFormatting
import app.coupon3.CouponViewModel
import recognition.toStateLiveData
import app.logging.Logger2
import me.dravomex.coupon.CouponModule
import me.dravomex.extensions.updateBy
import me.dravomex.network.model.Coupon
import me.dravomex.network.model.CouponHistoryListResponse
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import app.observable.MutableObservableData
import com.badoo.reaktive.disposable.plusAssign
import app.raid3.BrideNorUtilsKt.getValueOrNull
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper

class CouponHistoryViewModel(
    val couponManager: CouponListRepository,
    val itemDependencies: DateFormatting,
    authManager: AuthManager,
    logger: Logger2,
) : BaseStatefulDataViewModel<CouponHistoryListResponse>(
    authManager,
    logger,
) {
    val refreshEnabled = true

    override val tag = "CouponHistoryViewModel"

    override fun isAuthRequired() = true

    interface CouponHistoryEvents {
        fun openShareUrl(url: String)

        fun onClaimNewCoupon()
    }

    /**
     * Event callbacks run through an executor on the main looper, so view handlers receive them on
     * the UI thread.
     */
    val events = EventsDispatcher<CouponHistoryEvents>(createExecutorOnMainLooper())

    // Touches the coupon module object so that it is initialised before the screen state
    init {
        CouponModule
    }

    /**
     * Each of the four callbacks reads the latest response at the moment it runs and opens that
     * network's share URL only when one is present; a missing response or URL does nothing.
     */
    @JvmField val couponEmptyScreenViewModel = ScreenStates(
        {
            getValueOrNull(observableResponse.value)?.shareUrls?.facebook?.let { url ->
                events.dispatchEvent { openShareUrl(url) }
            }
        },
        {
            getValueOrNull(observableResponse.value)?.shareUrls?.twitter?.let { url ->
                events.dispatchEvent { openShareUrl(url) }
            }
        },
        {
            getValueOrNull(observableResponse.value)?.shareUrls?.reddit?.let { url ->
                events.dispatchEvent { openShareUrl(url) }
            }
        },
        {
            getValueOrNull(observableResponse.value)?.shareUrls?.instagram?.let { url ->
                events.dispatchEvent { openShareUrl(url) }
            }
        },
    )

    /**
     * Stays null until onDataLoaded sets it from a response's coupons.
     */
    val couponsData = MutableObservableData<List<Coupon>>(value = null)

    // The claim button is hidden while loading
    @JvmField val displayClaimCouponButton = loading.map { !it }

    // Every state change is forwarded to the base class; subscribing triggers a fetch
    val observableResponse = couponManager.couponHistoryCache
        .doOnBeforeSubscribe { fetchCouponHistory() }.doOnBeforeNext(::onStatefulDataChanged).toStateLiveData()

    val itemViewModelFactory: () -> CouponViewModel = {
        CouponViewModel(
            dependencies = itemDependencies,
        )
    }

    /**
     * True when the response has no coupon list or an empty one.
     */
    override fun isEmptyResponse(response: CouponHistoryListResponse): Boolean =
        response?.coupons.isNullOrEmpty()

    override fun onAuthStateChanged() {
        fetchCouponHistory()
    }

    override fun onDataLoaded(data: CouponHistoryListResponse) {
        couponsData.value = data.coupons
    }

    override fun onRetry() {
        fetchCouponHistory()
    }

    fun onClaimNewCouponClicked() {
        events.dispatchEvent { onClaimNewCoupon() }
    }

    fun fetchCouponHistory() {
        val manager = couponManager
        // The subscription is held in the repository's disposables rather than this view model's,
        // and the fetched list goes into the same cache that observableResponse is built on.
        manager.disposables += manager.couponHistoryCache.updateBy(manager.repository.getCouponHistoryList())
    }

}
