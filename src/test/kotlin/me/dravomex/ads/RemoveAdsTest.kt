/*
 * Builds RemoveAdsViewModel from the app's module singletons and real trade services for a newly
 * registered user. It keeps the model's two LiveData responses observed so they load, then waits
 * for the package list. It then checks the package names, the ad-removal flag and the validity
 * text, and releases the model.
 */
package me.dravomex.ads

import alert.support.AndroidDateFormatter
import alert.support.LocaleInfo
import android.content.Context
import android.os.Looper
import androidx.lifecycle.Observer
import androidx.test.core.app.ApplicationProvider
import app.logging.LogDispatcher
import app.trade2.TradeServices
import me.dravomex.ads.remove.RemoveAdsViewModel
import me.dravomex.app.ConfigModule
import me.dravomex.auth.AuthModule
import me.dravomex.coin.CoinModule
import me.dravomex.coupon.CouponModule
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.RegisterRequest
import me.dravomex.screen.BackendTest
import me.dravomex.subscription.SubscriptionModule
import me.pokemate.R
import network.NetworkFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The remove-ads screen of an unsubscribed user lists the packages and says ads are not removed. */
@RunWith(RobolectricTestRunner::class)
class RemoveAdsTest : BackendTest() {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun aNewUserSeesThePackagesAndNoAdRemoval() {
        val register = RegisterRequest("ash@c.e", "pw", "ash", 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
        AuthModule.authManager.saveUserId(NetworkFactory.createTradeService().requestWithBody(HttpMethod.Post, "auth/register",
            RegisterRequest.serializer(), AuthResponse.serializer()) { register }.session!!.userId)
        // Only the trade services are built here; every other dependency is a shared module
        // instance.
        val model = RemoveAdsViewModel(TradeServices(NetworkFactory.createTradeService(), NetworkFactory.createRequestManager()),
            AdsModule.getAdsManager(), AdsModule.createAdsAnalytics(), AndroidDateFormatter(context), MPFirebaseMultiPlatformModule.crashlytics,
            AuthModule.authManager, LogDispatcher(), CouponModule.createCouponAnalytics(), ConfigModule.featureFlags, CoinModule.getCoinManager(),
            SubscriptionModule.getSubscriptionManager(), SubscriptionModule.createAnalytics(), LocaleInfo())
        // A no-op observer; observeForever keeps both LiveData active without any lifecycle owner.
        val keep = Observer<Any?> { }
        model.packageListResponse.liveData.observeForever(keep)
        model.coinResponse.liveData.observeForever(keep)
        // Always runs 1000 looper idles, sleeping 20 ms only while the packages are still null, so
        // it waits at most about 20 seconds.
        repeat(1000) { shadowOf(Looper.getMainLooper()).idle(); if (model.adRemovalPackages.value == null) Thread.sleep(20) }

        // Packages arrive in the order week, then month.
        assertEquals(listOf("week", "month"), model.adRemovalPackages.value!!.map { it.name })
        assertEquals(false, model.isAdRemoved.value)
        // validityText is resolved with the context and must equal the "ads inactive" string.
        assertEquals(context.getString(R.string.ADS_INACTIVE), model.validityText.value!!.toString(context))
        // Both observers are removed and onCleared is called directly, so the model is torn down
        // within the test.
        model.packageListResponse.liveData.removeObserver(keep)
        model.coinResponse.liveData.removeObserver(keep)
        model.onCleared()
    }
}
