package me.dravomex.raid.autojoin

import alert.support.LocaleInfo
import alert.support.PackageChecker
import analytics.core.CompositeAnalyticsService
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.logging.LogDispatcher
import app.store.SharedPreferencesStore
import auth.AuthManager
import backend.BackendServer
import cookies.SharedPreferencesCookieStore
import experiment.ExperimentManager
import me.dravomex.app.FeatureFlags
import me.dravomex.firebase.remoteconfig.MPFirebaseRemoteConfig
import me.dravomex.network.AndroidNetworkDelegate
import me.dravomex.network.CookieInterceptor
import me.dravomex.network.HttpMethod
import me.dravomex.network.PriveZoService
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.RoomCapacity
import me.dravomex.raid.RaidManager
import me.dravomex.raid.RaidRepository
import network.NetworkRequestManager
import config.OnboardingConfig
import com.badoo.reaktive.single.blockingGet
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import me.dravomex.network.model.RegisterRequest
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.CookieManager
import java.net.CookiePolicy

@RunWith(RobolectricTestRunner::class)
class AutoJoinQueueTest {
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

    @After fun stop() = server.stop().also { System.clearProperty("app.backend") }

    private val requests = NetworkRequestManager(OnboardingConfig(remoteConfig, 3))
    private val raidManager = RaidManager(RaidRepository(service, requests), requests, store)

    private fun join(videoDiscount: Boolean) = raidManager.joinQueue(listOf(150), listOf(null), null, null, null, null, null, null, null,
        videoDiscount, emptyList(), RoomCapacity.SixGuestsOrMore).blockingGet()

    @Test
    fun joinCheckAndLeaveTheQueue() {
        val register = RegisterRequest("q@d.e", "pw", "brock", 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
        authManager.saveUserId(service.requestWithBody(HttpMethod.Post, "auth/register", RegisterRequest.serializer(), AuthResponse.serializer()) { register }.session!!.userId)

        // Without coins the queue is closed; the watched-video discount makes it free.
        assertEquals(3, join(videoDiscount = false).resultCode)
        assertTrue(join(videoDiscount = true).isSuccess)
        assertEquals(6, Json.parseToJsonElement(server.lastRequest!!.body).jsonObject["min_room_capacity"]!!.jsonPrimitive.int)
        val check = raidManager.pollQueue(0).blockingGet()
        assertEquals(true, check.isInQueue)
        assertEquals(1, check.positionList!!.single { it.dex == 150 }.userCount)
        assertEquals(listOf(150), raidManager.repository.getQueueInfo().blockingGet().dex)

        assertTrue(raidManager.repository.leaveQueue().blockingGet().isSuccess)
        assertEquals(false, raidManager.pollQueue(0).blockingGet().isInQueue)
        assertFalse(raidManager.repository.leaveQueue().blockingGet().isSuccess)
    }
}
