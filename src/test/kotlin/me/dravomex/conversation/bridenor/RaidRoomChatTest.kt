package me.dravomex.conversation.bridenor

import alert.support.LocaleInfo
import alert.support.PackageChecker
import analytics.core.CompositeAnalyticsService
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.logging.LogDispatcher
import app.resource.Resource
import app.store.SharedPreferencesStore
import auth.AuthManager
import backend.BackendServer
import com.badoo.reaktive.single.blockingGet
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
import me.dravomex.network.model.BrideNorResponse
import me.dravomex.network.model.CreateBrideNorRequest
import me.dravomex.network.model.RegisterRequest
import me.dravomex.raid.RaidManager
import alert.support.AndroidDateFormatter
import alert.support.StringResourceMapper
import app.trade3.OnboardingPreferences
import me.dravomex.conversation.lastraidmessage.LastRaidMessagesViewModel
import me.dravomex.metadata.MetadataModule
import me.dravomex.network.model.BrideNorInfo
import me.dravomex.raid.RaidRepository
import network.NetworkRequestManager
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.CookieManager
import java.net.CookiePolicy

@RunWith(RobolectricTestRunner::class)
class RaidRoomChatTest {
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
    private val requests = NetworkRequestManager(OnboardingConfig(remoteConfig, 3))
    private val raids = RaidManager(RaidRepository(service, requests), requests, store)

    @After fun stop() = server.stop().also { System.clearProperty("app.backend") }

    // The room's message texts once they reach the expected count (or the last seen).
    private fun messages(roomId: Int, count: Int): List<String?>? {
        var seen: List<String?>? = null
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            seen = (raids.getBrideNorState(roomId).value as? Resource.ResourceLoaded<BrideNorResponse>)?.value?.messages
                ?.filter { it.messageType == "text" }?.map { it.messageContent }
            if (seen?.size == count) return seen
            Thread.sleep(20)
        }
        return seen
    }

    @Test
    fun aSentMessageIsReadBackFromTheRoom() {
        val register = RegisterRequest("brock@d.e", "pw", "brock", 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
        authManager.saveUserId(service.requestWithBody(HttpMethod.Post, "auth/register", RegisterRequest.serializer(), AuthResponse.serializer()) { register }.session!!.userId)
        val room = raids.repository.createBrideNor(CreateBrideNorRequest("Pewter Gym", 45.0, 7.0, 150, null, null, 30, 5, null, null, null, true,
            null, null, null, null, null, null, null, null, null, emptyList(), null)).blockingGet().brideNorId!!

        assertTrue(raids.sendMessage(room, "meet at the fountain").blockingGet().isSuccess)
        raids.refreshBrideNor(room)

        assertEquals(listOf("meet at the fountain"), messages(room, 1))

        // The room now leads the user's last raid messages (message box list).
        val last = LastRaidMessagesViewModel(raids, OnboardingPreferences(store), AndroidDateFormatter(context),
            MetadataModule.createTextHelper(), StringResourceMapper(), authManager, LogDispatcher())
        last.observableResponse.observe { }
        repeat(100) { if (last.items.value == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        val first = last.items.value?.firstOrNull() as BrideNorInfo
        assertEquals(room, first.roomId)
        assertEquals("meet at the fountain", first.lastMessage?.messageContent)
    }
}
