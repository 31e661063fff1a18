/*
 * Holds one lazily built AndroidInAppBillingManager for the app. It is wired from the app context,
 * the crash reporter and the IabModule and CoinModule dependencies.
 */
package me.dravomex.iab

import alert.support.AndroidLogger
import app.core2.AppContextHolder
import app.core2.AppState
import app.logging.LogDispatcher
import app.logging.Logger2
import me.dravomex.coin.CoinModule
import me.dravomex.firebase.MPFirebaseMultiPlatformModule

object MPIabModule {

    fun getAndroidInAppBillingManager(): AndroidInAppBillingManager {
        return lazyManager.value
    }

    /**
     * Kotlin's default lazy is synchronized, so the manager is built once, on the first call from
     * any thread.
     */
    private val lazyManager = lazy {
        AndroidInAppBillingManager(
                BillingClientProxy(
                        AppContextHolder.context,
                        MPFirebaseMultiPlatformModule.crashlytics,
                        if (AppState.isDebug) LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)) else LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
                ),
                IabModule.iabManager.value,
                CoinModule.getCoinConfig(),
                IabModule.createIabRepository(),
                MPFirebaseMultiPlatformModule.crashlytics,
                if (AppState.isDebug) LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)) else LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        )
    }
}
