package me.dravomex.battle

import alert.support.AndroidDateFormatter
import alert.support.LocaleInfo
import alert.support.PackageChecker
import analytics.core.CompositeAnalyticsService
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.logging.LogDispatcher
import app.matcher.TradeServiceHolder
import app.resource.Resource
import app.logging2.ErrorReporter
import app.pvp.analytics.BattleEventTracker
import app.store.SharedPreferencesStore
import auth.AuthManager
import backend.BackendServer
import com.badoo.reaktive.single.blockingGet
import config.OnboardingConfig
import cookies.SharedPreferencesCookieStore
import experiment.ExperimentManager
import me.dravomex.app.FeatureFlags
import me.dravomex.battle.matcher.League
import me.dravomex.firebase.remoteconfig.MPFirebaseRemoteConfig
import me.dravomex.network.AndroidNetworkDelegate
import network.NetworkRequestManager
import me.dravomex.network.CookieInterceptor
import me.dravomex.network.HttpMethod
import me.dravomex.network.PriveZoService
import me.dravomex.network.RxWebSocket
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.LevelInterval
import me.dravomex.network.model.PvpRoomCreateSource
import me.dravomex.network.model.PvpRoomsResponse
import me.dravomex.network.model.RankInterval
import me.dravomex.network.model.RegisterRequest
import me.dravomex.showdown.PvpShowdownClient
import me.dravomex.showdown.model.GameState
import me.dravomex.showdown.model.PokemonTeamRequest
import me.dravomex.showdown.model.PvpShowdownPokemon
import me.dravomex.showdown.model.PvpShowdownTeam
import me.dravomex.showdown.model.ServerState
import me.dravomex.showdown.model.ShowdownBattleSource
import me.dravomex.showdown.model.UserAction
import me.dravomex.showdown.model.UserActionRequest
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.PvpShowdownRepository
import java.net.CookieManager
import java.net.CookiePolicy

@RunWith(RobolectricTestRunner::class)
class PvpJobsTest {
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
    private val repository = PvpShowdownRepository(service)
    private val team = List(3) { PvpShowdownPokemon(it + 1, 0, 50.0, 15, 15, 15, 1, 2) }

    @After fun stop() = server.stop().also { System.clearProperty("app.backend") }

    private fun register(name: String): Int {
        val register = RegisterRequest("$name@d.e", "pw", name, 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
        return service.requestWithBody(HttpMethod.Post, "auth/register", RegisterRequest.serializer(), AuthResponse.serializer()) { register }
            .session!!.userId.also { authManager.saveUserId(it) }
    }

    private fun <T> await(read: () -> T, done: (T) -> Boolean): T {
        repeat(250) { read().let { if (done(it)) return it }; Thread.sleep(20) }
        return read()
    }

    @Test
    fun aCreatedRoomIsFoundAndJoinedByAnotherTrainer() {
        val holder = TradeServiceHolder(service, NetworkRequestManager(OnboardingConfig(remoteConfig, 3)))
        register("ash")
        val created = BattleRepositoryCreatePvpRoom(holder, 12, League.Great.value, RankInterval.RANK_11_15, LevelInterval.LEVEL_21_30, PvpRoomCreateSource.Ads)()
        assertTrue(created.isSuccess)
        register("gary")
        val manager = BattleManager(holder)
        fun listed(): List<String>? = (manager.pvpRooms.value as? Resource.ResourceLoaded<PvpRoomsResponse>)?.value?.pvpRooms?.map { it.roomId }
        manager.loadActivePvpRooms()
        assertEquals(listOf(created.roomId), await(::listed) { it != null })
        assertTrue(BattleRepositoryJoinPvpRoom(holder, created.roomId!!)().isSuccess)
        manager.refreshPvpRooms()
        assertEquals(emptyList<String>(), await(::listed) { it == emptyList<String>() })
    }

    @Test
    fun twoFoundPlayersBattleOverTheWebSocket() {
        val clients = listOf("ash", "gary").map { name ->
            val userId = register(name)
            val found = repository.findPvpSimulatorBattle(League.Great.value, ShowdownBattleSource.FREE).blockingGet()
            assertTrue(found.isSuccess)
            val socket = found.webSocketInfo!!
            PvpShowdownClient(userId, found.battleId!!, RxWebSocket(socket.ipAddress, socket.port),
                BattleEventTracker(analytics, analytics), ErrorReporter(), AndroidDateFormatter(context), LogDispatcher()) {}
        }
        clients.forEach { c ->
            c.connect()
            c.sendRequest(PokemonTeamRequest(c.nextRequestId(), PvpShowdownTeam(c.playerId, team)))
        }
        clients.forEach { c -> assertTrue(await({ c.serverStateFlow.value }) { it is ServerState.GameStart } is ServerState.GameStart) }

        val (ash, gary) = clients
        ash.sendRequest(UserActionRequest(ash.nextRequestId(), ash.createTimeTraceRequest(), UserAction.FastMove(ash.playerId)))
        val state = await({ gary.gameStateFlow.value as? GameState.Fighting }) { it?.currentTurn == 1 }!!
        val garyState = listOf(state.player1State!!, state.player2State!!).single { it.userId == gary.playerId }
        val hit = garyState.pokemonStates!![0]
        assertTrue(hit.currentHealth!! < hit.maxHealth!!)
    }
}
