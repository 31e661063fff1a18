package me.dravomex.raid.coordinator.dashboard

import alert.support.AndroidDateFormatter
import alert.support.LocaleInfo
import alert.support.PackageChecker
import analytics.core.CompositeAnalyticsService
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.core.PokemonSearchIndex
import app.icons.StringIds
import app.logging.LogDispatcher
import app.logging2.ErrorReporter
import app.store.SharedPreferencesStore
import auth.AuthManager
import backend.BackendServer
import app.metadata.query.TypeChart
import com.badoo.reaktive.single.blockingGet
import config.OnboardingConfig
import cookies.SharedPreferencesCookieStore
import dev.icerock.moko.resources.desc.desc
import experiment.ExperimentManager
import me.dravomex.app.FeatureFlags
import me.dravomex.firebase.remoteconfig.MPFirebaseRemoteConfig
import me.dravomex.metadata.MetadataConfig
import me.dravomex.metadata.PokemonDefinitions
import me.dravomex.network.AndroidNetworkDelegate
import me.dravomex.network.CookieInterceptor
import me.dravomex.network.HttpMethod
import me.dravomex.network.PriveZoService
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.CreateBrideNorRequest
import me.dravomex.network.model.GymTeam
import me.dravomex.network.model.RegisterRequest
import me.dravomex.raid.RaidAnalytics
import me.dravomex.raid.RaidConfig
import me.dravomex.raid.RaidManager
import me.dravomex.raid.RaidRepository
import app.metadata.query.PokemonTypeStyles
import me.dravomex.utils.TextHelper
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
class HostDashboardTest {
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
    private val manager = RaidManager(RaidRepository(service, requests), requests, store)

    @After fun stop() = server.stop().also { System.clearProperty("app.backend") }

    // A host with a new room of four open slots, and the host dashboard observing it.
    private fun hostDashboard(): RaidCoordinatorDashboardHostStateViewModel {
        val register = RegisterRequest("h@o.st", "pw", "host", 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
        authManager.saveUserId(service.requestWithBody(HttpMethod.Post, "auth/register", RegisterRequest.serializer(), AuthResponse.serializer()) { register }.session!!.userId)
        val room = manager.repository.createBrideNor(CreateBrideNorRequest("Fountain", 1.0, 2.0, 150, null, null, 30, 4, true, false, false, true,
            null, GymTeam.Valor, null, null, null, null, null, null, null, emptyList(), null, tier = 5)).blockingGet().brideNorId!!
        val dates = AndroidDateFormatter(context)
        val index = PokemonSearchIndex(PokemonDefinitions(MetadataConfig(remoteConfig, ErrorReporter()), ErrorReporter()), TypeChart())
        val textHelper = TextHelper(PokemonDefinitions(MetadataConfig(remoteConfig, ErrorReporter()), ErrorReporter()), PokemonTypeStyles(), index,
            LocaleInfo(), dates, ErrorReporter())
        return RaidCoordinatorDashboardHostStateViewModel(room, manager, RaidConfig(remoteConfig, ErrorReporter()), dates, authManager, textHelper,
            index, ErrorReporter(), RaidAnalytics(analytics), flags, LogDispatcher()).also { it.responseData.observe { } }
    }

    // Refreshes the room and runs the main looper until the dashboard shows the expected title.
    private fun RaidCoordinatorDashboardHostStateViewModel.awaitTitle(expected: Any) {
        manager.refreshBrideNor(raidId)
        manager.refreshBrideNorInfo(raidId)
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (title.value == expected) return
            Thread.sleep(20)
        }
        assertEquals(expected, title.value)
    }

    @Test
    fun theHostDashboardFollowsTheRoomOnTheServer() {
        val dashboard = hostDashboard()
        // alone in the room: share the code first, lock the room as the second choice
        dashboard.awaitTitle(StringIds.aloneInRoomTitle.desc())
        assertEquals(true, dashboard.settingUpVisible.value)
        assertEquals(StringIds.settingUpActionButton.desc(), dashboard.secondaryButtonText.value)

        dashboard.onSecondaryButtonClicked()
        dashboard.awaitTitle(StringIds.sendingInvitesTitle.desc())
        assertEquals(StringIds.sendingInvitesButton.desc(), dashboard.primaryButtonText.value)
    }

    @Test
    fun aCompletedRaidOffersTheRatingUntilTheHostHasRated() {
        val dashboard = hostDashboard()
        assertTrue(manager.completeRaid(dashboard.raidId).blockingGet().isSuccess)
        dashboard.awaitTitle(StringIds.raidCompletedTitle.desc())
        assertEquals(StringIds.rateButton.desc(), dashboard.primaryButtonText.value)
        assertEquals(true, dashboard.primaryButtonVisible.value)
        assertEquals(false, dashboard.settingUpVisible.value)
    }
}
