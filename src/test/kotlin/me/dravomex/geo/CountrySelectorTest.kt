/*
 * Checks the country selector view model against the test backend. The service stack is built by
 * hand: a preferences store shared by the auth manager and remote config, and a network service
 * with its own experiment store. The test attaches observers so the view model's live data runs,
 * then pumps the main looper until the countries arrive. It checks their order and then narrows
 * the list with a search query.
 */
package me.dravomex.geo

import alert.support.LocaleInfo
import alert.support.PackageChecker
import analytics.core.CompositeAnalyticsService
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.logging.LogDispatcher
import app.store.SharedPreferencesStore
import auth.AuthManager
import config.OnboardingConfig
import experiment.ExperimentManager
import location.select.LocationDataSource
import me.dravomex.app.FeatureFlags
import me.dravomex.firebase.remoteconfig.MPFirebaseRemoteConfig
import me.dravomex.network.AndroidNetworkDelegate
import me.dravomex.network.PriveZoService
import me.dravomex.screen.BackendTest
import network.NetworkRequestManager
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The country picker lists the backend's countries and narrows them by the typed query. */
@RunWith(RobolectricTestRunner::class)
class CountrySelectorTest : BackendTest() {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The "AuthModule" preferences back both the auth manager and the remote config below, so they
     * share one store.
     */
    private val store = SharedPreferencesStore(context.getSharedPreferences("AuthModule", Context.MODE_PRIVATE))
    private val analytics = CompositeAnalyticsService(emptyList())
    private val authManager = AuthManager(store, null, null)
    private val remoteConfig = MPFirebaseRemoteConfig(LogDispatcher(), store)
    /**
     * One analytics instance goes both to the experiment manager and to the service. The
     * experiment manager keeps its own "experiment" preferences.
     */
    private val service = PriveZoService(AndroidNetworkDelegate(OkHttpClient()), LocaleInfo(), authManager,
        ExperimentManager(FeatureFlags(remoteConfig, PackageChecker(context)),
            SharedPreferencesStore(context.getSharedPreferences("experiment", Context.MODE_PRIVATE)), analytics), analytics)

    @Test
    fun countriesLoadOnSubscribeAndFilterByQuery() {
        val viewModel = CountrySelectorViewModel(CountrySelectorViewModel.Mode.Default,
            LocationDataSource(service, NetworkRequestManager(OnboardingConfig(remoteConfig, 3))), authManager, LogDispatcher())
        // LiveData only runs its sources while it has an active observer. These empty observers
        // are what start the load and keep the filtered list computing.
        viewModel.observableResponse.liveData.observeForever { }
        viewModel.filteredItems.ld().observeForever { }
        // This loop runs at most 1000 rounds, each idling the main looper and sleeping 20 ms, so
        // it waits for roughly 20 s. If the items never come, the assertion below sees null.
        for (i in 1..1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.items.value != null) break
            Thread.sleep(20)
        }
        // Turkey comes after United States, so the list keeps the backend's order and is not
        // sorted by name.
        assertEquals(listOf("Germany", "United States", "Turkey"), viewModel.items.value?.map { it?.name })

        // The lowercase "united" still matches "United States", so the filter ignores case. It is
        // checked with no idling, so the filtered list updates at once.
        viewModel.searchQuery.value = "united"
        assertEquals(listOf("United States"), viewModel.filteredItems.value?.map { it?.name })
    }
}
