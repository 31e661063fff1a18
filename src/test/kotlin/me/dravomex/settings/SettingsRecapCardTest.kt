package me.dravomex.settings

import alert.support.AndroidDateFormatter
import alert.support.LocaleInfo
import alert.support.PackageChecker
import analytics.core.CompositeAnalyticsService
import android.content.Context
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import app.friendship.VivillonPreferences
import app.logging.LogDispatcher
import app.logging2.ErrorReporter
import app.matcher.TradeServiceHolder
import app.databinding.SettingsRecapBindingImpl
import app.navigation.SettingsAnalytics
import app.store.SharedPreferencesStore
import auth.AuthManager
import authdata.AuthRepository
import backend.BackendServer
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.scheduler.overrideSchedulers
import com.badoo.reaktive.scheduler.trampolineScheduler
import com.badoo.reaktive.single.blockingGet
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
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
import me.dravomex.network.PriveZoService
import me.dravomex.network.model.RegisterRequest
import me.dravomex.profile.ProfileManager
import me.dravomex.raid.RaidConfig
import me.pokemate.R
import me.dravomex.subscription.SubscriptionAnalytics
import network.NetworkRequestManager
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import subscription.SubscriptionRepository
import subscription.SubscriptionServices
import subscription.SubscriptionTimestamps
import java.net.CookieManager
import java.net.CookiePolicy

@RunWith(RobolectricTestRunner::class)
class SettingsRecapCardTest {
    private val server = BackendServer.start().also { System.setProperty("app.backend", it.baseUrl) }
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val store = SharedPreferencesStore(context.getSharedPreferences("AuthModule", Context.MODE_PRIVATE))
    private val analytics = CompositeAnalyticsService(emptyList())
    private val authManager = AuthManager(store, null, null)
    private val remoteConfig = MPFirebaseRemoteConfig(LogDispatcher(), store)
    private val featureFlags = FeatureFlags(remoteConfig, PackageChecker(context))
    private val service = PriveZoService(AndroidNetworkDelegate(OkHttpClient.Builder().addInterceptor(CookieInterceptor(authManager,
            CookieManager(SharedPreferencesCookieStore(context.getSharedPreferences("auth", Context.MODE_PRIVATE)), CookiePolicy.ACCEPT_ALL))).build()),
        LocaleInfo(), authManager, ExperimentManager(featureFlags, store, analytics), analytics)
    private val requests = NetworkRequestManager(OnboardingConfig(remoteConfig, 3))
    private val authRepository = AuthRepository(service, authManager)
    private val profileManager = ProfileManager(authManager, BattleManager(TradeServiceHolder(service, requests)), Triple(authManager, service, requests),
        FriendshipManager(FriendshipRepository(service, requests), VivillonPreferences(store), LocaleInfo(), requests))

    @Before fun runInline() = mainScheduler.let { main -> overrideSchedulers(main = { main }, computation = { trampolineScheduler }, io = { trampolineScheduler }) }

    // The app's default (RemoteConfigDefaults) turns the recap on; the stand-in starts without it.
    @Before fun recapOn() { FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("recap_enabled" to true)) }

    private val viewModels = ViewModelStore()

    @After fun stop() = server.stop().also { System.clearProperty("app.backend"); viewModels.clear(); overrideSchedulers()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("recap_enabled" to false)) }

    @Test
    fun theRecapCardShowsForASignedInTrainerUntilTheProfileSaysNoRecapIsReady() {
        authRepository.register(RegisterRequest("ash@kanto.example", "pw", "ash", 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)).blockingGet()
        val settings = SettingsViewModel(authManager, authRepository, SettingsAnalytics(analytics), RaidConfig(remoteConfig, ErrorReporter()),
            OnboardingConfig(remoteConfig), profileManager,
            SubscriptionRepository(SubscriptionServices(service, requests), featureFlags, SubscriptionTimestamps(store), AndroidDateFormatter(context), OnboardingConfig(remoteConfig)),
            SubscriptionAnalytics(analytics), featureFlags, LocaleInfo(), LogDispatcher()).also { viewModels.put("settings", it) }
        // The screen observes the flag through its lifecycle owner; the test observes it directly.
        settings.displayRecapCard.liveData.observeForever { }
        val card = SettingsRecapBindingImpl(null, LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme)).inflate(R.layout.view_recap_card_2022, null))
        card.setVariable(62, settings)
        card.executePendingBindings()
        assertEquals(View.VISIBLE, card.root.visibility)

        // The first profile load answers that the trainer has no recap ready.
        settings.profileState.liveData.observeForever { }
        shadowOf(Looper.getMainLooper()).idle()
        card.invalidateAll()
        card.executePendingBindings()
        assertEquals(View.GONE, card.root.visibility)
    }
}
