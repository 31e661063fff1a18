/*
 * Checks the active raid list view model against the backend, with its whole dependency graph
 * built by hand from the application context. One preferences store, remote config, auth manager
 * and analytics service are shared by every piece that takes them. The test registers a user
 * through the service, creates a room, and starts observing the list so that it is fetched. It
 * then feeds a captcha result and checks that the next list request carries the token. Polling is
 * stopped after each test.
 */
package me.dravomex.raid.active

import alert.core.ZoneOnboardingPreferences
import alert.support.AndroidDateFormatter
import alert.support.LocaleInfo
import alert.support.PackageChecker
import alert.support.StringResourceMapper
import analytics.core.CompositeAnalyticsService
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.challenge.ChallengeDependencies
import app.challenge.ChallengeStatusPoller
import app.dialog.CaptchaAnalytics
import app.logging.LogDispatcher
import app.logging2.ErrorReporter
import app.store.SharedPreferencesStore
import auth.AuthManager
import com.badoo.reaktive.single.blockingGet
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
import me.dravomex.network.model.CreateBrideNorRequest
import me.dravomex.network.model.GymTeam
import me.dravomex.network.model.RegisterRequest
import me.dravomex.raid.RaidConfig
import me.dravomex.raid.RaidManager
import me.dravomex.raid.RaidRepository
import me.dravomex.raid.active.announcement.AnnouncementConfig
import me.dravomex.reservation.ReservationAnalytics
import me.dravomex.screen.BackendTest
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
class ActiveRaidListTest : BackendTest() {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * This single store backs auth, remote config, experiments, the raid manager and the
     * onboarding preferences.
     */
    private val store = SharedPreferencesStore(context.getSharedPreferences("AuthModule", Context.MODE_PRIVATE))
    private val analytics = CompositeAnalyticsService(emptyList())
    private val authManager = AuthManager(store, null, null)
    private val remoteConfig = MPFirebaseRemoteConfig(LogDispatcher(), store)
    private val flags = FeatureFlags(remoteConfig, PackageChecker(context))
    private val experiments = ExperimentManager(flags, store, analytics)
    /**
     * Every request passes through `CookieInterceptor`, with a `CookieManager` that accepts all
     * cookies and keeps them in the "auth" preferences file.
     */
    private val service = PriveZoService(AndroidNetworkDelegate(OkHttpClient.Builder().addInterceptor(CookieInterceptor(authManager,
            CookieManager(SharedPreferencesCookieStore(context.getSharedPreferences("auth", Context.MODE_PRIVATE)), CookiePolicy.ACCEPT_ALL))).build()),
        LocaleInfo(), authManager, experiments, analytics)
    private val requests = NetworkRequestManager(OnboardingConfig(remoteConfig, 3))
    private val repository = RaidRepository(service, requests)
    /**
     * The manager is built on the same repository and `requests` the test uses directly, so the
     * room created in the test is what the view model lists.
     */
    private val manager = RaidManager(repository, requests, store)
    /**
     * The same `AndroidDateFormatter` is passed as the view model's clock, to the onboarding
     * preferences and to the challenge poller.
     */
    private val clock = AndroidDateFormatter(context)

    private val viewModel by lazy {
        ActiveRaidListViewModel(authManager, manager, clock, RaidConfig(remoteConfig, ErrorReporter()),
            ZoneOnboardingPreferences(store, OnboardingConfig(remoteConfig), clock, flags), ErrorReporter(), analytics,
            MetadataModule.createTextHelper(), ReservationAnalytics(analytics), CaptchaAnalytics(analytics), experiments,
            StringResourceMapper(), AnnouncementConfig(remoteConfig, ErrorReporter()), store,
            ChallengeStatusPoller(ChallengeDependencies(service, requests), clock), OnboardingConfig(remoteConfig), LocaleInfo(), LogDispatcher())
    }

    /**
     * Stopping the view model's polling keeps it from outlasting the test.
     */
    @After fun stop() = viewModel.stopPolling()

    // Runs the main looper until `done` holds (the list arrives on the computation scheduler).
    private fun await(done: () -> Boolean) {
        // The loop tries up to 1000 rounds of idle, check and 20 ms sleep. On timeout it returns
        // silently, so the assertion that follows reports the failure.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun theListShowsTheActiveRoomsAndACaptchaTokenGoesWithTheNextFetch() {
        // Registration goes straight through the service. `session!!` fails the test if none comes
        // back, and the saved user id makes later calls act as this user.
        service.requestWithBody(HttpMethod.Post, "auth/register", RegisterRequest.serializer(), AuthResponse.serializer()) {
            RegisterRequest("h@o.st", "pw", "host", 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
        }.session!!.userId.let { authManager.saveUserId(it) }
        // The id is nullable here; the list assertion compares it as returned.
        val room = repository.createBrideNor(CreateBrideNorRequest("Fountain", 1.0, 2.0, 150, null, null, 30, 5, true, false, false, true,
            null, GymTeam.Valor, null, null, null, null, null, null, null, emptyList(), null, tier = 5)).blockingGet().brideNorId

        // the list is fetched when the screen observes it
        viewModel.raidRoomsState.observe {}
        // A null list counts as empty, so the wait ends only once at least one room is present.
        await { viewModel.raidRooms.value.orEmpty().isNotEmpty() }
        // Exactly this one room is expected, so the backend must hold no other active rooms at
        // this point.
        assertEquals(listOf(room), viewModel.raidRooms.value?.map { it.roomId })

        // a solved captcha refetches the list with its token
        viewModel.onCaptchaResultReceived("solved-token")
        // The wait checks only the latest `raid_room` request. The assertion below repeats the
        // check so that a timeout fails the test.
        await { server.lastRequestTo("raid_room")?.query?.get("captcha") == "solved-token" }
        assertEquals("solved-token", server.lastRequestTo("raid_room")?.query?.get("captcha"))
    }
}
