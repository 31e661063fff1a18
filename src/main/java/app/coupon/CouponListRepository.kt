/*
 * Keeps observable coupon state for screens: one cached value per coupon type, filled on demand
 * through the request manager, plus a history value and a claim call. getCouponListState returns
 * the same value that loadCouponList updates, so an observer can take the state before or after
 * triggering a load and still see the result. Subscriptions from loads accumulate in disposables
 * until it is disposed.
 */
package app.coupon

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.doOnBeforeSuccess
import me.dravomex.coupon.CouponManagerClaimCoupon1
import me.dravomex.coupon.CouponRepositoryClaimCoupon1
import me.dravomex.extensions.singleSubscribeComputationObserveMain
import me.dravomex.network.model.ClaimCouponResponse

import com.badoo.reaktive.disposable.CompositeDisposable
import app.resource.Resource
import com.badoo.reaktive.disposable.plusAssign
import app.state.AtomicObservableValue
import app.state.ObservableValue
import me.dravomex.extensions.updateBy
import me.dravomex.network.model.CouponHistoryListResponse
import me.dravomex.network.model.CouponListResponse

class CouponListRepository(val repository: CouponDependencies) {

    /**
     * Keyed by coupon type; entries are created lazily by getOrPut and are never removed.
     */
    private val couponListCache = mutableMapOf<String, ObservableValue<Resource<CouponListResponse>>>()

    val couponHistoryCache: ObservableValue<Resource<CouponHistoryListResponse>> =
        AtomicObservableValue(Resource.ResourceEmpty)

    val disposables = CompositeDisposable()

    fun getCouponListState(
        couponType: String,
    ): ObservableValue<Resource<CouponListResponse>> =
        couponListCache.getOrPut(couponType) { AtomicObservableValue(Resource.ResourceEmpty) }

    /**
     * Each call starts a fresh request and adds its subscription, so repeated calls for one type
     * issue repeated requests into the same state value.
     */
    fun loadCouponList(couponType: String) {
        disposables += getCouponListState(couponType).updateBy(
                repository.requestScheduler.operation {
                    repository.getCouponList(couponType)
                })
    }

    /** Claims a code; a successful claim reloads the coupon lists. Delivered on the main thread. */
    fun claim(code: String): Single<ClaimCouponResponse> =
        repository.requestScheduler.single(operation = CouponRepositoryClaimCoupon1(repository, code))
            .doOnBeforeSuccess(CouponManagerClaimCoupon1(this))
            .singleSubscribeComputationObserveMain()
}
