package me.dravomex.profile

import alert.support.AndroidDateFormatter
import alert.support.LocaleInfo
import alert.support.PackageChecker
import analytics.core.CompositeAnalyticsService
import android.content.Context
import android.os.Looper
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import app.friendship.VivillonPreferences
import app.logging.LogDispatcher
import app.matcher.TradeServiceHolder
import app.store.SharedPreferencesStore
import app.trade.TradeContext
import auth.AuthManager
import backend.BackendServer
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.scheduler.overrideSchedulers
import com.badoo.reaktive.scheduler.trampolineScheduler
import config.OnboardingConfig
import cookies.SharedPreferencesCookieStore
import experiment.ExperimentManager
import me.dravomex.app.FeatureFlags
import me.dravomex.battle.BattleManager
import me.dravomex.firebase.remoteconfig.MPFirebaseRemoteConfig
import me.dravomex.friendship.FriendshipManager
import me.dravomex.friendship.FriendshipRepository
import me.dravomex.metadata.MetadataConfig
import me.dravomex.metadata.MetadataModule
import me.dravomex.metadata.PokemonDefinitions
import me.dravomex.negotiation.NegotiationManager
import me.dravomex.network.AndroidNetworkDelegate
import me.dravomex.network.CookieInterceptor
import me.dravomex.network.HttpMethod
import me.dravomex.network.PriveZoService
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.PublishBody
import me.dravomex.network.model.PublishResponse
import me.dravomex.network.model.PublishedPokemonItem
import me.dravomex.network.model.RegisterRequest
import me.dravomex.network.model.SearchResponse
import me.dravomex.network.model.TraderListResponse
import me.dravomex.profile.ProfileManager
import me.dravomex.publish.publish.PublishRepository
import me.dravomex.publish.search.SearchPokemonViewModel
import app.dialog.CaptchaAnalytics
import filter.ui.ActiveFilterChecker
import search.SearchServices
import search.TradeRequestSearcher
import app.logging2.ErrorReporter
import network.NetworkRequestManager
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.CookieManager
import java.net.CookiePolicy

/** A trainer's Pokémon storage list through UserPokemonStorageViewModel, for the trainer and for another trainer. */
@RunWith(RobolectricTestRunner::class)
class UserPokemonStorageTest {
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
    private val viewModels = ViewModelStore()

    @Before fun runInline() = mainScheduler.let { main -> overrideSchedulers(main = { main }, computation = { trampolineScheduler }, io = { trampolineScheduler }) }

    @After fun stop() = server.stop().also { System.clearProperty("app.backend"); viewModels.clear(); overrideSchedulers() }

    // Registers a trainer with one published pokemon; returns (user id, that pokemon as the search lists it).
    private fun trainer(name: String, dex: Int): Pair<Int, PublishedPokemonItem> {
        val register = RegisterRequest("$name@d.e", "pw", name, 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
        val userId = service.requestWithBody(HttpMethod.Post, "auth/register", RegisterRequest.serializer(), AuthResponse.serializer()) { register }.session!!.userId
        authManager.saveUserId(userId)
        service.requestWithBody(HttpMethod.Post, "user/pokemon", PublishBody.serializer(), PublishResponse.serializer()) {
            PublishBody(dex, 0, 0, 20.0, 900, 1, 2, 0, false, true, null)
        }
        // moves left out of the rows: the test catalog has no moves to name them by
        return userId to service.request(HttpMethod.Get, "user/pokemon/search", SearchResponse.serializer()) { it["owned"] = "true" }.pokemons!!.single()
            .copy(fastMove = 0, chargedMove = 0, secondChargedMove = 0)
    }

    private fun settle(until: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun ownStorageListsOwnedPokemonWithTheHeaderWhichOtherTrainersDoNotGet() {
        val (ash, _) = trainer("ash", 25)
        fun storage(userId: Int, key: String) = UserPokemonStorageViewModel(userId, profileManager,
            TradeRequestSearcher(ActiveFilterChecker(SharedPreferencesStore(context.getSharedPreferences("filters", Context.MODE_PRIVATE)),
                PokemonDefinitions(MetadataConfig(remoteConfig, ErrorReporter()), ErrorReporter())), SearchServices(service, requests)),
            AndroidDateFormatter(context), MetadataModule.createTextHelper(), authManager, LogDispatcher()).also { viewModels.put(key, it) }
                .apply { dataResponse.liveData.observeForever { }; pokemonList.liveData.observeForever { }; displayHeader.liveData.observeForever { } }

        val own = storage(0, "own")
        settle { own.pokemonList.value != null }
        assertEquals(listOf(25) to true, own.pokemonList.value!!.map { it.pokemonId } to own.displayHeader.value)

        trainer("misty", 120)
        val others = storage(ash, "others")
        settle { others.pokemonList.value != null }
        assertEquals(listOf(25) to false, others.pokemonList.value!!.map { it.pokemonId } to others.displayHeader.value)
    }
}
