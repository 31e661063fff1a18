package me.dravomex.coupon

import alert.support.LocaleInfo
import alert.support.PackageChecker
import analytics.core.CompositeAnalyticsService
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.coupon.CouponDependencies
import app.coupon.CouponListRepository
import app.logging.LogDispatcher
import app.resource.Resource
import app.store.SharedPreferencesStore
import auth.AuthManager
import backend.BackendServer
import config.OnboardingConfig
import cookies.SharedPreferencesCookieStore
import experiment.ExperimentManager
import me.dravomex.app.FeatureFlags
import me.dravomex.firebase.remoteconfig.MPFirebaseRemoteConfig
import me.dravomex.network.AndroidNetworkDelegate
import me.dravomex.network.CookieInterceptor
import me.dravomex.network.HttpMethod
import me.dravomex.network.PriveZoService
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.CouponListResponse
import me.dravomex.network.model.RegisterRequest
import network.NetworkRequestManager
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.CookieManager
import java.net.CookiePolicy

@RunWith(RobolectricTestRunner::class)
class CouponClaimTest {
    private val server = BackendServer.start().also { System.setProperty("app.backend", it.baseUrl) }
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val store = SharedPreferencesStore(context.getSharedPreferences("AuthModule", Context.MODE_PRIVATE))
    private val analytics = CompositeAnalyticsService(emptyList())
    private val authManager = AuthManager(store, null, null)
    private val remoteConfig = MPFirebaseRemoteConfig(LogDispatcher(), store)
    private val service = PriveZoService(AndroidNetworkDelegate(OkHttpClient.Builder().addInterceptor(CookieInterceptor(authManager,
            CookieManager(SharedPreferencesCookieStore(context.getSharedPreferences("auth", Context.MODE_PRIVATE)), CookiePolicy.ACCEPT_ALL))).build()),
        LocaleInfo(), authManager, ExperimentManager(FeatureFlags(remoteConfig, PackageChecker(context)),
            SharedPreferencesStore(context.getSharedPreferences("experiment", Context.MODE_PRIVATE)), analytics), analytics)
    private val dependencies = CouponDependencies(service, NetworkRequestManager(OnboardingConfig(remoteConfig, 3)))

    @After fun stop() = server.stop().also { System.clearProperty("app.backend") }

    // The number of coupons in the loaded list once it reaches the expected one (or the last seen).
    private fun coupons(manager: CouponListRepository, expected: Int): Int? {
        var seen: Int? = null
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            seen = (manager.getCouponListState("all").value as? Resource.ResourceLoaded<CouponListResponse>)?.value?.coupons?.size
            if (seen == expected) return seen
            Thread.sleep(20)
        }
        return seen
    }

    @Test
    fun aClaimedCodeShowsInTheListAndCountsOnce() {
        val register = RegisterRequest("c@d.e", "pw", "misty", 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
        authManager.saveUserId(service.requestWithBody(HttpMethod.Post, "auth/register", RegisterRequest.serializer(), AuthResponse.serializer()) { register }.session!!.userId)
        val manager = CouponListRepository(dependencies)
        manager.loadCouponList("all")
        assertEquals(0, coupons(manager, 0))

        val claimed = CouponRepositoryClaimCoupon1(dependencies, "WELCOME")()
        CouponManagerClaimCoupon1(manager).invoke(claimed)
        assertEquals(1, coupons(manager, 1))

        assertFalse(CouponRepositoryClaimCoupon1(dependencies, "WELCOME")().isSuccess)
        assertFalse(CouponRepositoryClaimCoupon1(dependencies, "NOSUCHCODE")().isSuccess)
    }
}
