package me.dravomex.ads

import alert.support.AndroidDateFormatter
import alert.support.LocaleInfo
import alert.support.PackageChecker
import analytics.core.CompositeAnalyticsService
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.coupon.CouponDependencies
import app.logging.LogDispatcher
import app.store.SharedPreferencesStore
import app.trade2.TradeServices
import auth.AuthManager
import backend.BackendServer
import com.badoo.reaktive.single.blockingGet
import config.OnboardingConfig
import cookies.SharedPreferencesCookieStore
import experiment.ExperimentManager
import me.dravomex.app.FeatureFlags
import me.dravomex.coupon.CouponRepositoryClaimCoupon1
import me.dravomex.firebase.remoteconfig.MPFirebaseRemoteConfig
import me.dravomex.network.AndroidNetworkDelegate
import me.dravomex.network.CookieInterceptor
import me.dravomex.network.HttpMethod
import me.dravomex.network.PriveZoService
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.RegisterRequest
import network.NetworkRequestManager
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import subscription.SubscriptionRepository
import subscription.SubscriptionServices
import subscription.SubscriptionTimestamps
import java.net.CookieManager
import java.net.CookiePolicy

@RunWith(RobolectricTestRunner::class)
class AdRemovalTest {
    private val server = BackendServer.start().also { System.setProperty("app.backend", it.baseUrl) }
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val store = SharedPreferencesStore(context.getSharedPreferences("AuthModule", Context.MODE_PRIVATE))
    private val analytics = CompositeAnalyticsService(emptyList())
    private val authManager = AuthManager(store, null, null)
    private val remoteConfig = MPFirebaseRemoteConfig(LogDispatcher(), store)
    private val flags = FeatureFlags(remoteConfig, PackageChecker(context))
    private val service = PriveZoService(AndroidNetworkDelegate(OkHttpClient.Builder().addInterceptor(CookieInterceptor(authManager,
            CookieManager(SharedPreferencesCookieStore(context.getSharedPreferences("auth", Context.MODE_PRIVATE)), CookiePolicy.ACCEPT_ALL))).build()),
        LocaleInfo(), authManager, ExperimentManager(flags, SharedPreferencesStore(context.getSharedPreferences("experiment", Context.MODE_PRIVATE)), analytics), analytics)
    private val requests = NetworkRequestManager(OnboardingConfig(remoteConfig, 3))
    private val trade = TradeServices(service, requests)
    private val subscriptions = SubscriptionRepository(SubscriptionServices(service, requests), flags, SubscriptionTimestamps(store),
        AndroidDateFormatter(context), OnboardingConfig(remoteConfig, 3))

    @Before fun register() {
        val register = RegisterRequest("a@b.c", "pw", "misty", 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
        authManager.saveUserId(service.requestWithBody(HttpMethod.Post, "auth/register", RegisterRequest.serializer(), AuthResponse.serializer()) { register }.session!!.userId)
    }

    @After fun stop() = server.stop().also { System.clearProperty("app.backend") }

    private fun adsFree() = LoadAdRemovalPackagesAction(trade)().hasAdsFreePlan

    @Test
    fun anUnpaidUserStaysUnpaid() {
        assertEquals(false, adsFree())
        assertFalse(ActivateAdRemovalPackageAction(trade, "week", emptyList())().isSuccess)
        val purchase = """{"productId":"subscription_monthly","purchaseToken":"never-bought"}"""
        assertFalse(subscriptions.restoreAndroidSubscription("sig", purchase, true).blockingGet().isSuccess)
        assertEquals(false, adsFree())
    }

    @Test
    fun aClaimedCouponPaysForAdRemoval() {
        val coupon = CouponRepositoryClaimCoupon1(CouponDependencies(service, requests), "WELCOME")().couponId!!
        assertTrue(ActivateAdRemovalPackageAction(trade, "week", listOf(coupon))().isSuccess)
        assertEquals(true, adsFree())
        assertFalse(ActivateAdRemovalPackageAction(trade, "week", listOf(coupon))().isSuccess)
    }
}
