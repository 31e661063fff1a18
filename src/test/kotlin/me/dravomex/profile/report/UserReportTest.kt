package me.dravomex.profile.report

import alert.support.LocaleInfo
import alert.support.PackageChecker
import analytics.core.CompositeAnalyticsService
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.friendship.VivillonPreferences
import app.logging.LogDispatcher
import app.matcher.TradeServiceHolder
import app.store.SharedPreferencesStore
import auth.AuthManager
import backend.BackendServer
import com.badoo.reaktive.scheduler.overrideSchedulers
import com.badoo.reaktive.scheduler.trampolineScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import config.OnboardingConfig
import cookies.SharedPreferencesCookieStore
import experiment.ExperimentManager
import me.dravomex.app.FeatureFlags
import me.dravomex.battle.BattleManager
import me.dravomex.firebase.remoteconfig.MPFirebaseRemoteConfig
import me.dravomex.friendship.FriendshipManager
import me.dravomex.friendship.FriendshipRepository
import me.dravomex.network.AndroidNetworkDelegate
import me.dravomex.network.CookieInterceptor
import me.dravomex.network.HttpMethod
import me.dravomex.network.PriveZoService
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.RegisterRequest
import me.dravomex.profile.ProfileManager
import network.NetworkRequestManager
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import report.UserReportAnalytics
import java.net.CookieManager
import java.net.CookiePolicy

@RunWith(RobolectricTestRunner::class)
class UserReportTest {
    private val server = BackendServer.start().also { System.setProperty("app.backend", it.baseUrl) }
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val store = SharedPreferencesStore(context.getSharedPreferences("AuthModule", Context.MODE_PRIVATE))
    private val analytics = CompositeAnalyticsService(emptyList())
    private val authManager = AuthManager(store, null, null)
    private val remoteConfig = MPFirebaseRemoteConfig(LogDispatcher(), store)
    private val service = PriveZoService(AndroidNetworkDelegate(OkHttpClient.Builder().addInterceptor(CookieInterceptor(authManager,
            CookieManager(SharedPreferencesCookieStore(context.getSharedPreferences("auth", Context.MODE_PRIVATE)), CookiePolicy.ACCEPT_ALL))).build()),
        LocaleInfo(), authManager, ExperimentManager(FeatureFlags(remoteConfig, PackageChecker(context)), store, analytics), analytics)
    private val requests = NetworkRequestManager(OnboardingConfig(remoteConfig, 3))
    private val profileManager = ProfileManager(authManager, BattleManager(TradeServiceHolder(service, requests)), Triple(authManager, service, requests),
        FriendshipManager(FriendshipRepository(service, requests), VivillonPreferences(store), LocaleInfo(), requests))

    @Before fun runInline() = mainScheduler.let { main -> overrideSchedulers(main = { main }, computation = { trampolineScheduler }, io = { trampolineScheduler }) }

    @After fun stop() = server.stop().also { System.clearProperty("app.backend"); overrideSchedulers() }

    private fun register(email: String, name: String) = service.requestWithBody(HttpMethod.Post, "auth/register", RegisterRequest.serializer(), AuthResponse.serializer()) {
        RegisterRequest(email, "pw", name, 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
    }.session!!.userId

    private fun report(userId: Int, comment: String?) =
        UserReportViewModel(UserReportInfo(UserReportSource.PROFILE, null, userId, "misty"), UserReportAnalytics(analytics), profileManager, LogDispatcher()).apply {
            selectOption(reportOptions.last())
            freeTextField.value = comment
            onReportConfirmed()
            shadowOf(Looper.getMainLooper()).idle()
        }

    @Test
    fun aReportNeedsItsCommentAndAnExistingUser() {
        val misty = register("misty@kanto.example", "misty")
        register("ash@kanto.example", "ash")

        // submitting stays on when nothing was sent or the server refused the report
        assertEquals(true, report(misty, null).submitted.value)
        assertEquals(true, report(misty + 100, "spam").submitted.value)
        assertEquals(false, report(misty, "spam").submitted.value)
    }
}
