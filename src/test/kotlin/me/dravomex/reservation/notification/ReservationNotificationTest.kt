package me.dravomex.reservation.notification

import alert.support.AndroidDateFormatter
import alert.support.LocaleInfo
import alert.support.NotificationPermissions
import alert.support.PackageChecker
import analytics.core.CompositeAnalyticsService
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.logging.LogDispatcher
import app.reservation.ReservationSource
import app.reservation.UserReservationsLoader
import app.store.SharedPreferencesStore
import auth.AuthManager
import backend.BackendServer
import config.OnboardingConfig
import cookies.SharedPreferencesCookieStore
import experiment.ExperimentManager
import me.dravomex.app.FeatureFlags
import me.dravomex.firebase.remoteconfig.MPFirebaseRemoteConfig
import me.dravomex.metadata.MetadataModule
import me.dravomex.network.AndroidNetworkDelegate
import me.dravomex.network.CookieInterceptor
import me.dravomex.network.HttpMethod
import me.dravomex.network.PriveZoService
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.RegisterRequest
import me.dravomex.network.model.ReservationSlotItem
import me.dravomex.network.model.ScheduledPokemonItem
import me.dravomex.reservation.ReservationAnalytics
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
class ReservationNotificationTest {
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

    @After fun stop() = server.stop().also { System.clearProperty("app.backend") }

    @Test
    fun theTestNotificationArrivingTurnsTheScreenToSuccess() {
        service.requestWithBody(HttpMethod.Post, "auth/register", RegisterRequest.serializer(), AuthResponse.serializer()) {
            RegisterRequest("g@u.est", "pw", "guest", 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
        }.session!!.userId.let { authManager.saveUserId(it) }
        authManager.subscribeToTopic("device-token")
        val loader = UserReservationsLoader(ReservationSource(service, requests), AndroidDateFormatter(context))
        val viewModel = ReservationNotificationTestViewModel(ScheduledPokemonItem(150, null), ReservationSlotItem(1, 3600, 7200, true, false, 10),
            loader, ReservationAnalytics(analytics), authManager, LogDispatcher(), MetadataModule.createTextHelper(), NotificationPermissions(context))

        // the server accepts the request and the screen waits for the notification
        viewModel.requestTestNotification()
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.pollDisposable != null) return@repeat
            Thread.sleep(20)
        }
        assertEquals(ReservationNotificationTestViewModel.NotificationState.Sending, viewModel.state.value)

        // the push handler reports the notification through the loader
        loader.loading.onNext(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ReservationNotificationTestViewModel.NotificationState.Success, viewModel.state.value)
        assertTrue(viewModel.pollDisposable!!.isDisposed)
    }
}
