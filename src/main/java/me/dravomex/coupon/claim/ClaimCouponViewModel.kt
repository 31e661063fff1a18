package me.dravomex.coupon.claim

import base.BaseViewModel
import concurrent.Dispatchers
import app.logging2.ErrorReporter
import desc.StringDesc
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.livedata.LiveData
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import dev.icerock.moko.mvvm.livedata.map
import dev.icerock.moko.mvvm.livedata.mediatorOf
import app.disposables.Disposable
import logging.Logger
import me.dravomex.coupon.CouponAnalytics
import app.coupon.CouponListRepository
import app.icons.StringIds
import app.observable.StringResolver
import app.util.g_2

class ClaimCouponViewModel(
    val couponManager: CouponListRepository,
    val firebaseCrashlytics: ErrorReporter,
    val analytics: CouponAnalytics,
    logger: Logger
) : BaseViewModel(logger) {

    override val tag: String = "ClaimCouponViewModel"

    var disposable: Disposable? = null

    /**
     * Events are delivered on the main executor.
     */
    val events = EventsDispatcher<ClaimCouponEvents>(Dispatchers.mainExecutor())

    val couponCode = MutableLiveData<String?>(null)

    val couponError = MutableLiveData<StringDesc?>(null)

    /**
     * The error is displayed whenever couponError holds a value.
     */
    val displayCouponCodeError: LiveData<Boolean> = couponError.map { it != null }

    val claimInProgress = MutableLiveData(false)

    /**
     * Content is hidden while a claim is running.
     */
    val contentVisible: LiveData<Boolean> = claimInProgress.map { progress ->
        !progress
    }

    /**
     * Claiming needs a non-blank code and no claim already running, which keeps the button from
     * starting a second request.
     */
    val claimEnabled: LiveData<Boolean> = mediatorOf(couponCode, claimInProgress) { code, progress ->
        !code.isNullOrBlank() && !progress
    }

    fun onClaimNowClicked() {
        // A null code returns without a request; blank codes are blocked only through
        // claimEnabled.
        val code = couponCode.value ?: return

        disposable = couponManager
            .claim(code)
            .doOnSubscribe {
                // Progress is set when the request is subscribed, before any result arrives.
                claimInProgress.value = true
            }
            .doFinally {
                claimInProgress.value = false
            }
            .subscribe(
                { response ->
                    if (response.success) {
                        analytics.analytics.logEvent("pt_coupon_promo_code_claimed")
                        // Success is reported through showError as a message before leaving the
                        // screen.
                        events.dispatchEvent {
                            showError(StringResolver.resource(StringIds.couponClaimed))
                            onClaimSucceeded(response.couponId)
                        }
                    } else {
                        // Each result code has its own analytics reason and error text.
                        when (response.resultCode) {
                            1 -> {
                                analytics.trackClaimError(CouponAnalytics.ClaimError.Code1)
                                couponError.value = StringResolver.resource(StringIds.couponClaimError)
                            }

                            2 -> {
                                analytics.trackClaimError(CouponAnalytics.ClaimError.Code2)
                                couponError.value = StringResolver.resource(StringIds.couponClaimErrorCode2)
                            }

                            3 -> {
                                analytics.trackClaimError(CouponAnalytics.ClaimError.Code3)
                                couponError.value = StringResolver.resource(StringIds.couponClaimErrorCode3)
                            }

                            4 -> {
                                analytics.trackClaimError(CouponAnalytics.ClaimError.Code4)
                                couponError.value = StringResolver.resource(StringIds.couponClaimErrorCode4)
                            }

                            5 -> {
                                analytics.trackClaimError(CouponAnalytics.ClaimError.Code5)
                                couponError.value = StringResolver.resource(StringIds.couponClaimErrorCode5)
                            }

                            6 -> {
                                analytics.trackClaimError(CouponAnalytics.ClaimError.Code6)
                                couponError.value = StringResolver.resource(StringIds.couponClaimErrorCode6)
                            }

                            else -> {
                                // Both branches show the same text; only the analytics reason
                                // differs.
                                if (!response.message.isNullOrEmpty()) {
                                    analytics.trackClaimError(CouponAnalytics.ClaimError.WithMessage)
                                    couponError.value = StringResolver.resource(StringIds.couponClaimError)
                                } else {
                                    analytics.trackClaimError(CouponAnalytics.ClaimError.WithoutMessage)
                                    couponError.value = StringResolver.resource(StringIds.couponClaimError)
                                }
                            }
                        }
                    }
                },
                {
                    // A failed request, as opposed to a rejected code, goes to the error reporter
                    // and analytics and shows the generic error.
                    firebaseCrashlytics.recordError(it)
                    analytics.trackClaimFailed(g_2.o(it))
                    couponError.value = StringResolver.resource(StringIds.couponClaimError)
                }
            )
    }

    interface ClaimCouponEvents {

        fun showError(error: StringDesc)

        fun onClaimSucceeded(couponId: Int?)
    }
}
