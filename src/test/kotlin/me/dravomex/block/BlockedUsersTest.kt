package me.dravomex.block

import alert.support.LocaleInfo
import alert.support.PackageChecker
import analytics.core.CompositeAnalyticsService
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.dialog.BlockRepository
import app.dialog.CaptchaAnalytics
import app.logging.LogDispatcher
import app.store.SharedPreferencesStore
import auth.AuthManager
import backend.BackendServer
import config.OnboardingConfig
import cookies.SharedPreferencesCookieStore
import experiment.ExperimentManager
import me.dravomex.app.FeatureFlags

import conversation.ConversationServices
import messaging.ConversationManager
import me.dravomex.firebase.remoteconfig.MPFirebaseRemoteConfig
import me.dravomex.metadata.MetadataModule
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.CookieManager
import java.net.CookiePolicy

@RunWith(RobolectricTestRunner::class)
class BlockedUsersTest {
    private val server = BackendServer.start().also { System.setProperty("app.backend", it.baseUrl) }
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val store = SharedPreferencesStore(context.getSharedPreferences("AuthModule", Context.MODE_PRIVATE))
    private val analytics = CompositeAnalyticsService(emptyList())
    private val authManager = AuthManager(store, null, null)
    private val remoteConfig = MPFirebaseRemoteConfig(LogDispatcher(), store)
    private val flags = FeatureFlags(remoteConfig, PackageChecker(context))
    private val service = PriveZoService(AndroidNetworkDelegate(OkHttpClient.Builder().addInterceptor(CookieInterceptor(authManager,
            CookieManager(SharedPreferencesCookieStore(context.getSharedPreferences("auth", Context.MODE_PRIVATE)), CookiePolicy.ACCEPT_ALL))).build()),
        LocaleInfo(), authManager, ExperimentManager(flags, store, analytics), analytics)
    private val requests = NetworkRequestManager(OnboardingConfig(remoteConfig, 3))
    private val blockManager = BlockManager(BlockRepository(service, requests),
        ConversationManager(ConversationServices(service, requests), Triple(service, LogDispatcher(), requests)))

    @After fun stop() = server.stop().also { System.clearProperty("app.backend") }

    private fun register(name: String): Int {
        val register = RegisterRequest("$name@d.e", "pw", name, 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
        return service.requestWithBody(HttpMethod.Post, "auth/register", RegisterRequest.serializer(), AuthResponse.serializer()) { register }.session!!.userId
            .also { authManager.saveUserId(it) }
    }

    private fun <T> await(read: () -> T?): T? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun aBlockedTrainerIsListedAndItsRowButtonUnblocksIt() {
        val misty = register("misty")
        register("ash")
        blockManager.blockUser(misty)
        val screen = BlockedUsersViewModel(authManager, blockManager, CaptchaAnalytics(analytics), MetadataModule.createTextHelper(), flags, LogDispatcher())
        screen.responseState.liveData.observeForever { }

        val item = await { screen.profileItems.value?.singleOrNull() }!!
        assertEquals(misty to "misty", item.id to item.username)

        screen.itemFactory().apply { bind(item) }.onActionButtonClicked(item)
        assertEquals(emptyList<Any>(), await { screen.profileItems.value?.takeIf { it.isEmpty() } })
    }
}
