/*
 * Assembles network objects by hand. createRequestManager gives NetworkRequestManager remote
 * config through OnboardingConfig. createTradeService builds an OkHttp client with cookie
 * handling, logging and 20-second read and write timeouts. It then passes that client, together
 * with auth, experiment, locale and analytics dependencies, into PriveZoService.
 */
package network

import analytics.core.CompositeAnalyticsService
import analytics2.FlurryAnalytics
import config.OnboardingConfig
import app.core2.AppState
import app.logging.LogDispatcher
import me.dravomex.auth.AuthModule
import me.dravomex.experiment.ExperimentModule
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.network.AndroidNetworkDelegate
import me.dravomex.network.CookieInterceptor
import me.dravomex.network.MultiPlatformNetworkModule
import me.dravomex.network.PriveZoService
import okhttp3.OkHttpClient
import alert.support.AndroidLogger
import alert.support.LocaleInfo
import java.util.concurrent.TimeUnit

object NetworkFactory {
fun createRequestManager(): NetworkRequestManager {
    return NetworkRequestManager(
        config = OnboardingConfig(
            MPFirebaseMultiPlatformModule.remoteConfig,
            3
        )
    )
}

/**
 * Nothing is cached: each call builds a new OkHttpClient, new interceptors and a new service.
 */
fun createTradeService(): PriveZoService {
    // OkHttp runs application interceptors in the order they are added, so CookieInterceptor acts
    // on the request before LoggingInterceptor logs it, and the logger sees the response before
    // CookieInterceptor does.
    return PriveZoService(
        httpClient = AndroidNetworkDelegate(
            httpClient = OkHttpClient.Builder()
                .addInterceptor(
                    CookieInterceptor(
                        authManager = AuthModule.authManager,
                        cookieManager = MultiPlatformNetworkModule.cookieManager
                    )
                )
                .addInterceptor(
                    LoggingInterceptor(
                        if (AppState.isFirstLaunch) {
                            // First launch: messages go to AndroidLogger and Crashlytics.
                            LogDispatcher(
                                AndroidLogger(),
                                LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
                            )
                        } else {
                            // Later launches log only to Crashlytics.
                            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
                        }
                    )
                )
                .readTimeout(20000L, TimeUnit.MILLISECONDS)
                .writeTimeout(20000L, TimeUnit.MILLISECONDS)
                .build()
        ),
        localeInfo = LocaleInfo(),
        authManager = AuthModule.authManager,
        experimentManager = ExperimentModule.experimentManager,
        analytics = (
            CompositeAnalyticsService(
                listOf(
                    MPFirebaseMultiPlatformModule.analytics,
                    FlurryAnalytics()
                )
            )
        ),
    )
}
}

/** The app's service, under the name the publish screen asks for it by. */
fun providePriveZoService(): PriveZoService = NetworkFactory.createTradeService()
