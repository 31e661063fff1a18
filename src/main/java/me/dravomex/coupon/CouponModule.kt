/*
 * Wires the coupon feature together: one lazily built coupon manager that every caller shares,
 * plus factories for coupon analytics and for the selector and claim view models. The manager is
 * created from NetworkFactory's trade service and request manager on first use and then reused.
 * Each factory call builds fresh helpers (formatter, logger, analytics) around that single
 * manager.
 */
package me.dravomex.coupon

import analytics.core.CompositeAnalyticsService
import app.core2.AppContextHolder
import app.core2.AppState
import app.coupon.CouponDependencies as CouponRepository
import app.coupon.CouponListRepository as CouponManager
import app.logging.LogDispatcher
import me.dravomex.auth.AuthModule
import me.dravomex.coupon.claim.ClaimCouponViewModel
import me.dravomex.coupon.selector.CouponSelectorViewModel
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.network.model.Coupon
import network.NetworkFactory
import alert.support.AndroidDateFormatter
import alert.support.AndroidLogger
import analytics2.FlurryAnalytics

object CouponModule {

    /**
     * Giving the delegated property's getter its own JVM name avoids a signature clash with the
     * public getCouponManager function.
     */
    @get:JvmName("couponManagerInstance")
    private val couponManager by lazy {
        CouponManager(
            CouponRepository(
                priveZoService = NetworkFactory.createTradeService(),
                requestScheduler = NetworkFactory.createRequestManager()
            )
        )
    }

    fun getCouponManager(): CouponManager {
        return couponManager
    }

    fun createCouponAnalytics(): CouponAnalytics {
        // Firebase analytics and Flurry are combined into one composite service; a new instance is
        // built on every call.
        return CouponAnalytics(
            CompositeAnalyticsService(
                listOf(
                    MPFirebaseMultiPlatformModule.analytics,
                    FlurryAnalytics(),
                )
            )
        )
    }

    fun createCouponSelectorViewModel(
        couponType: Coupon.Type,
        alreadySelectedCouponList: List<Coupon>
    ): CouponSelectorViewModel {
        // The date formatter is passed below as displayConfig, and the caller's already selected
        // coupons are passed as selectedCoupons.
        val couponListRepository = getCouponManager()

        val dateFormatter = AndroidDateFormatter(AppContextHolder.context)
        val authManager = AuthModule.authManager

        // This is the same logger choice as in the fragment and in createClaimCouponViewModel:
        // AndroidLogger is added only on first launch.
        val logger = if (AppState.isFirstLaunch) {
            LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
        }
        else {
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        }

        return CouponSelectorViewModel(
            type = couponType,
            couponManager = couponListRepository,
            displayConfig = dateFormatter,
            selectedCoupons = alreadySelectedCouponList,
            authManager = authManager,
            logger = logger,
        )
    }

    fun createClaimCouponViewModel(): ClaimCouponViewModel {
        val repository = getCouponManager()

        // The claim view model gets Crashlytics directly as well as through the logger.
        val crashlytics = MPFirebaseMultiPlatformModule.crashlytics

        val couponAnalytics = createCouponAnalytics()

        val logger = if (AppState.isFirstLaunch) {
            LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
        }
        else {
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        }

        return ClaimCouponViewModel(
            couponManager = repository,
            firebaseCrashlytics = crashlytics,
            analytics = couponAnalytics,
            logger = logger,
        )
    }
}
