/*
 * Builds the reservation dependencies. It creates an analytics helper whose events go to a
 * composite of the Firebase and Flurry loggers. It also holds one reservations loader, made on
 * first use, that is wired to the trade network service and the request manager.
 */
package me.dravomex.reservation

import alert.support.AndroidDateFormatter
import analytics.core.AnalyticsService
import analytics.core.CompositeAnalyticsService
import analytics2.FlurryAnalytics
import app.core2.AppContextHolder
import app.reservation.ReservationSource
import app.reservation.UserReservationsLoader
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.network.PriveZoService
import network.NetworkFactory
import network.NetworkRequestManager as RequestManager

object ReservationModule {
    /**
     * A new ReservationAnalytics is built on every call. Only the loader below is shared.
     */
    fun createAnalytics(): ReservationAnalytics {
        val loggers = arrayOf<AnalyticsService>(
            MPFirebaseMultiPlatformModule.analytics,
            FlurryAnalytics()
        )
        return ReservationAnalytics(CompositeAnalyticsService(loggers.asList()))
    }

    fun getReservationManager(): UserReservationsLoader
     {
        return reservationManager.value
    }

    /**
     * This runs on the first getReservationManager call and its result is then reused. Kotlin's
     * default lazy is synchronized, so concurrent first calls still build one loader.
     * AppContextHolder.context must already be set by then.
     */
    private val reservationManager: Lazy<UserReservationsLoader> = lazy {
        val service: PriveZoService = NetworkFactory.createTradeService()
        val requestManager: RequestManager = NetworkFactory.createRequestManager()
        val source = ReservationSource(
            service,
            requestManager
        )
        UserReservationsLoader(
            source,
            AndroidDateFormatter(AppContextHolder.context)
        )
    }

}
