/*
 * Holds the state and claim logic behind the coupon-claim screen. The typed code and an
 * in-progress flag feed derived LiveData that decide whether claiming is enabled and whether
 * content is visible. onClaimNowClicked sends the code to the repository and keeps the flag set
 * while the request runs. A successful response goes out through events. A rejected or failed one
 * sets couponError, which turns displayCouponCodeError on, and records an analytics reason.
 */
package me.dravomex.coupon.claim

import viewmodel.BaseViewModel
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import app.logging2.ErrorReporter
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.livedata.LiveData
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import dev.icerock.moko.mvvm.livedata.map
import dev.icerock.moko.mvvm.livedata.mediatorOf
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.single.doOnBeforeFinally
import com.badoo.reaktive.single.doOnBeforeSubscribe
import com.badoo.reaktive.single.subscribe
import app.logging.Logger2 as Logger
import me.dravomex.coupon.CouponAnalytics
import app.coupon.CouponListRepository
import app.icons.StringIds
import app.observable.StringResolver
import app.util.errorCategory

class ClaimCouponViewModel(
    val couponManager: CouponListRepository,
    val firebaseCrashlytics: ErrorReporter,
    val analytics: CouponAnalytics,
    logger: Logger
) : BaseViewModel(logger) {

    override val tag: String = "ClaimCouponViewModel"

    var disposable: Disposable? = null

    /**
     * Events go to whichever listener is bound, through an executor on the main looper, so
     * handlers can touch the UI.
     */
    val events = EventsDispatcher<ClaimCouponEvents>(createExecutorOnMainLooper())

    @JvmField val couponCode = MutableLiveData<String?>(null)

    @JvmField val couponError = MutableLiveData<StringDesc?>(null)

    /**
     * True whenever any error text is set.
     */
    val displayCouponCodeError: LiveData<Boolean> = couponError.map { it != null }

    @JvmField val claimInProgress = MutableLiveData(false)

    /**
     * Content is shown only while no claim is running.
     */
    @JvmField val contentVisible: LiveData<Boolean> = claimInProgress.map { progress ->
        !progress
    }

    /**
     * For example, a null or "  " code gives false, and "ABC" gives true only while no claim is in
     * progress.
     */
    @JvmField val claimEnabled: LiveData<Boolean> = mediatorOf(couponCode, claimInProgress) { code, progress ->
        !code.isNullOrBlank() && !progress
    }

    fun onClaimNowClicked() {
        // Only a null code is rejected here, so a blank but non-null code would still be sent,
        // even though claimEnabled is false for it.
        val code = couponCode.value ?: return

        // Each call replaces the stored disposable with the new subscription.
        disposable = couponManager
            .claim(code)
            .doOnBeforeSubscribe {
                // Setting the flag disables claiming and hides the content through contentVisible
                // until the request ends.
                claimInProgress.value = true
            }
            .doOnBeforeFinally {
                // Runs on success, error or disposal, so the flag is cleared however the request
                // ends.
                claimInProgress.value = false
            }
            .subscribe(
                onSuccess = { response ->
                    if (response.isSuccess) {
                        analytics.analytics.logEvent("pt_coupon_promo_code_claimed")
                        // The success text goes out through showError, and then onClaimSucceeded
                        // receives the coupon id, which may be null.
                        events.dispatchEvent {
                            showError(StringResolver.resource(StringIds.couponClaimed))
                            onClaimSucceeded(response.couponId)
                        }
                    } else {
                        // Each result code has its own analytics reason and error text.
                        when (response.resultCode) {
                            1 -> {
                                analytics.trackClaimError(CouponAnalytics.ClaimError.InvalidCodeError)
                                // Code 1 uses the same generic text as unknown codes and request
                                // failures.
                                couponError.value = StringResolver.resource(StringIds.couponClaimError)
                            }

                            2 -> {
                                analytics.trackClaimError(CouponAnalytics.ClaimError.CampaignExpiredError)
                                couponError.value = StringResolver.resource(StringIds.couponClaimErrorCode2)
                            }

                            3 -> {
                                analytics.trackClaimError(CouponAnalytics.ClaimError.CampaignNotStartedError)
                                couponError.value = StringResolver.resource(StringIds.couponClaimErrorCode3)
                            }

                            4 -> {
                                analytics.trackClaimError(CouponAnalytics.ClaimError.AlreadyClaimedError)
                                couponError.value = StringResolver.resource(StringIds.couponClaimErrorCode4)
                            }

                            5 -> {
                                analytics.trackClaimError(CouponAnalytics.ClaimError.NoCouponsLeftError)
                                couponError.value = StringResolver.resource(StringIds.couponClaimErrorCode5)
                            }

                            6 -> {
                                analytics.trackClaimError(CouponAnalytics.ClaimError.ServerError2)
                                couponError.value = StringResolver.resource(StringIds.couponClaimErrorCode6)
                            }

                            else -> {
                                // Unknown codes all share the generic text; only the analytics
                                // reason records whether the server sent a message.
                                if (!response.message.isNullOrEmpty()) {
                                    analytics.trackClaimError(CouponAnalytics.ClaimError.ServerErrorWithMessage)
                                    couponError.value = StringResolver.resource(StringIds.couponClaimError)
                                } else {
                                    analytics.trackClaimError(CouponAnalytics.ClaimError.OtherError)
                                    couponError.value = StringResolver.resource(StringIds.couponClaimError)
                                }
                            }
                        }
                    }
                },
                onError = {
                    firebaseCrashlytics.recordError(it)
                    analytics.trackClaimFailed(errorCategory(it))
                    couponError.value = StringResolver.resource(StringIds.couponClaimError)
                }
            )
    }

    /**
     * Implemented by the screen and attached with events.bind; calls arrive on the main looper.
     */
    interface ClaimCouponEvents {

        fun showError(error: StringDesc)

        fun onClaimSucceeded(couponId: Int?)
    }
}
