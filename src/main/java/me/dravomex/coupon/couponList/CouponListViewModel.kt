/*
 * Backs a coupon list screen that requires sign-in, loading the "all" coupon list through the
 * repository and exposing its state, coupon items and button visibility to the view. Loading
 * starts when the state stream is first subscribed, and runs again on auth changes and retries.
 * Each emitted state goes to the base class on the main scheduler before it reaches the live data,
 * and loaded responses land in couponsData. Taps on list items, the empty screen's share icons and
 * the buttons become CouponListEvents calls sent through one dispatcher.
 */
package me.dravomex.coupon.couponList

import alert.support.DialogDefinition
import alert.support.DateFormatting as RegistrationForm
import auth.AuthManager
import app.coupon.CouponListRepository
import app.coupon.ScreenStates
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import dev.icerock.moko.mvvm.livedata.map
import app.observable.map
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.mainScheduler
import app.logging.Logger2
import me.dravomex.coupon.CouponModule
import me.dravomex.extensions.format
import me.dravomex.network.model.Coupon
import me.dravomex.network.model.CouponListResponse
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import recognition.toStateLiveData
import app.icons.StringIds
import app.raid3.BrideNorUtilsKt.getValueOrNull
import app.ui.style.toPrimaryColor
import dev.icerock.moko.resources.desc.desc as localize
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper

class CouponListViewModel(
    private val couponManager: CouponListRepository,
    private val itemDependencies: RegistrationForm,
    authManager: AuthManager,
    logger: Logger2
) : BaseStatefulDataViewModel<CouponListResponse>(authManager, logger) {
    override val tag = "CouponListViewModel"

    override fun isAuthRequired() = true

    override fun onAuthStateChanged() {
        loadCoupons()
    }

    /**
     * A response counts as empty when its coupon list is null or has zero entries.
     */
    override fun isEmptyResponse(response: CouponListResponse) = response?.coupons.isNullOrEmpty()

    override fun onRetry() {
        loadCoupons()
    }

    /**
     * Events run on a main-looper executor, so every CouponListEvents method is invoked on the UI
     * thread.
     */
    val events = EventsDispatcher<CouponListEvents>(createExecutorOnMainLooper())

    init {
        // Makes sure CouponModule is initialized before the empty screen is built
        CouponModule
    }

    /**
     * The four callbacks back the empty screen's icons, and each one opens the matching share URL
     * from the latest response.
     */
    @JvmField val couponEmptyScreenViewModel = ScreenStates(
        ::onFacebookIconClicked,
        ::onTwitterIconClicked,
        ::onRedditIconClicked,
        ::onInstagramIconClicked
    )

    /**
     * Holds null until the first successful load fills it through onDataLoaded.
     */
    val couponsData = MutableLiveData<List<Coupon>?>(null)

    override fun onDataLoaded(data: CouponListResponse) {
        couponsData.value = data.coupons
    }

    fun loadCoupons() {
        couponManager.loadCouponList("all")
    }

    /**
     * True whenever the base class reports no load in progress, so the claim button stays hidden
     * while a load runs.
     */
    val displayClaimCouponButton = loading.map { loading ->
        !loading
    }

    /**
     * Subscribing triggers loadCoupons before the stream starts, and each state is passed to
     * onStatefulDataChanged on the main scheduler before the live data receives it.
     */
    val observableResponse = couponManager.getCouponListState("all")
        .doOnBeforeSubscribe { loadCoupons() }.observeOn(mainScheduler).doOnBeforeNext(::onStatefulDataChanged).toStateLiveData()

    /**
     * Each call builds a fresh item view model that shares the same dependencies and routes taps
     * to onCouponClicked.
     */
    val itemViewModelFactory: () -> CouponListItemViewModel = {
        CouponListItemViewModel(itemDependencies, ::onCouponClicked)
    }

    fun onHistoryButtonClicked() {
        events.dispatchEvent { openHistory() }
    }

    fun onClaimNewCouponClicked() {
        events.dispatchEvent { openClaimNewCoupon() }
    }

    /**
     * Nothing is dispatched when no response has loaded yet or the response carries no Facebook
     * URL, and the other three icon handlers follow the same rule for their own URL.
     */
    private fun onFacebookIconClicked() {
        getValueOrNull(observableResponse.value)?.shareUrls?.facebook?.let {
            events.dispatchEvent { openUrl(it) }
        }
    }

    private fun onTwitterIconClicked() {
        getValueOrNull(observableResponse.value)?.shareUrls?.twitter?.let {
            events.dispatchEvent { openUrl(it) }
        }
    }

    private fun onRedditIconClicked() {
        getValueOrNull(observableResponse.value)?.shareUrls?.reddit?.let {
            events.dispatchEvent { openUrl(it) }
        }
    }

    private fun onInstagramIconClicked() {
        getValueOrNull(observableResponse.value)?.shareUrls?.instagram?.let {
            events.dispatchEvent { openUrl(it) }
        }
    }

    private fun onCouponClicked(coupon: Coupon) {
        // Branches follow the ordinal of the coupon's type
        when (coupon.type.ordinal) {
            0 -> {
                val dialog = DialogDefinition(
                    title = StringIds.couponDialogTitle.localize(),
                    message = StringIds.couponDialogMessage.localize(),
                    positiveButton = StringIds.dialogButton.localize()
                )
                events.dispatchEvent { showDialog(dialog) }
            }
            1 -> events.dispatchEvent { openAutoJoin() }
            2 -> events.dispatchEvent { openCouponGuide() }
            3 -> events.dispatchEvent { openCreateBrideNor() }
            4 -> events.dispatchEvent { openCouponInfo() }
            5 -> events.dispatchEvent { openRemoveAds() }
            else -> {
                // The message is built by formatting the unknown-coupon text with the localized
                // result of toPrimaryColor.
                val dialog = DialogDefinition(
                    title = StringIds.unknownCouponTitle.localize(),
                    message = StringIds.unknownCouponMessage.format(
                        StringIds.toPrimaryColor().localize()
                    ),
                    positiveButton = StringIds.dialogButton.localize()
                )
                events.dispatchEvent { showDialog(dialog) }
            }
        }
    }

    /**
     * Implemented by the view bound to events, where each method is one navigation or dialog
     * action the view model can request.
     */
    interface CouponListEvents {
        fun openClaimNewCoupon()
        fun openUrl(url: String)
        fun openCouponInfo()
        fun openAutoJoin()
        fun openCouponGuide()
        fun openCreateBrideNor()
        fun openRemoveAds()
        fun openHistory()
        fun showDialog(dialogDefinition: DialogDefinition)
    }
}
