package me.dravomex.screen

import alert.support.LocaleInfo
import android.os.Looper
import androidx.lifecycle.ViewModelStore
import app.friendship.VivillonPreferences
import app.matcher.TradeServiceHolder
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.scheduler.overrideSchedulers
import com.badoo.reaktive.scheduler.trampolineScheduler
import me.dravomex.battle.BattleManager
import me.dravomex.friendship.FriendshipManager
import me.dravomex.friendship.FriendshipRepository
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.PublishBody
import me.dravomex.network.model.PublishResponse
import me.dravomex.network.model.PublishedPokemonItem
import me.dravomex.network.model.SearchResponse
import me.dravomex.profile.ProfileManager
import org.junit.After
import org.junit.Before
import org.robolectric.Shadows.shadowOf

/** Test support for the trade view-model tests: trainers on the backend stand-in through the app's service stack, schedulers run inline. */
abstract class TradeViewModelsBase : ServiceStackBase() {
    protected val profileManager = ProfileManager(authManager, BattleManager(TradeServiceHolder(service, requests)), Triple(authManager, service, requests),
        FriendshipManager(FriendshipRepository(service, requests), VivillonPreferences(store), LocaleInfo(), requests))
    protected val viewModels = ViewModelStore()

    @Before fun runInline() = mainScheduler.let { main -> overrideSchedulers(main = { main }, computation = { trampolineScheduler }, io = { trampolineScheduler }) }

    @After fun stop() { viewModels.clear(); overrideSchedulers() }

    // Registers a trainer with one published pokemon; returns (user id, that pokemon as the search lists it).
    protected fun trainer(name: String, dex: Int): Pair<Int, PublishedPokemonItem> {
        val userId = signUp(name)
        service.requestWithBody(HttpMethod.Post, "user/pokemon", PublishBody.serializer(), PublishResponse.serializer()) {
            PublishBody(dex, 0, 0, 20.0, 900, 1, 2, 0, false, true, null)
        }
        // moves left out of the rows: the test catalog has no moves to name them by
        return userId to service.request(HttpMethod.Get, "user/pokemon/search", SearchResponse.serializer()) { it["owned"] = "true" }.pokemons!!.single()
            .copy(fastMove = 0, chargedMove = 0, secondChargedMove = 0)
    }

    protected fun settle(until: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(20)
        }
    }
}
